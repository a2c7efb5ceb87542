/*
 * Loads the processing data for one pending workflow item, selected by the static dm and loginId
 * that setDm and setLoginId store before getDbgzData is called. The login id "stu001", loginState
 * "1" and the login id "tea001" each get a fixed JSON-like string picked by dm. Any other user
 * triggers a request to dbgzUrl through NetworkClient.fetchResultSet. Each fixed string is a
 * one-element array whose object holds form fields under 'zw', attachments under 'fj' and routing
 * values under 'param'. All state is static and shared by every caller.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

/** 待办工作处理资料加载类
 *
 */
public final class DbgzClLoader {
	/**
	 * Evaluated once when the class is initialised, from NetworkClient.oaUrl and the path returned
	 * by AppUtils2.mapServiceUrl; it ends with '?' so the query string can follow directly.
	 */
	private static String dbgzUrl = NetworkClient.oaUrl+"/"+ AppUtils2.mapServiceUrl("/getDbgzCl.aspx?");
	/**
	 * Sent only in the server request; the fixed branches test UserSession.current's login id
	 * instead, so setting this field does not change which fixed string is chosen.
	 */
	private static String loginId = "";
	/**
	 * Picks among the fixed strings and is also sent as the dm query parameter.
	 */
	private static String dm = "";
	//logic(Web service方式请求待办工作处理资料)
	public static String getDbgzData() throws IOException
	{
		String result = "";
		// The single | evaluates both sides, so UserSession.current and its login id must be
		// non-null even when loginState is "1"; a null there throws before any branch is chosen.
		if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")) {
			// Example: dm "13671" gives the item whose param has hidLCDM '010071' and state '1';
			// dm "1371" gives one with hidLCDM '010074' and state '0'; any other dm, including the
			// empty default, falls to the last string.
			if (dm.equals("13671")) {
				// Each 'zw' field carries dm, a percent-encoded mc, a type of textbox or textarea,
				// a flag and a prefilled value; 'fj' is empty here.
				result = "[{'zw':[{'dm':'module50','mc':'%E8%AF%B7%E5%81%87%E7%90%86%E7%94%B1','type':'textbox','flag':'0','value':'病假'},{'dm':'module34','mc':'%E8%AF%B7%E5%81%87%E5%A4%A9%E6%95%B0','type':'textarea','flag':'0','value':'1-3天'},{'dm':'module38','mc':'%E5%BC%80%E5%A7%8B%E6%97%A5%E6%9C%9F','type':'textbox','flag':'0','value':'2013-04-09'},{'dm':'module46','mc':'%E7%BB%93%E6%9D%9F%E6%97%A5%E6%9C%9F','type':'textbox','flag':'0','value':'2013-04-11'}],'fj':[],'state':'1','yj':'','zwUrl':'file:///android_asset/content.DOC','param':[{'hidLCDM':'010071','hidLCMC':'1、可以直接提交的','FormFile':'','hidMBDM':'A12','ApproveCode':'1367','hidHJDM':'439','hidHJMC':'审核','hidHJStr':'','goPSN':'06019;','toType':'3','toNextFlow':'','toNextFlowTable':'','toNewItem':'','toPSN':'','toPSN4':'$$$','PSNDept':'','toItem':'<结束>;<协办结束>;','goItem':'1367','isFree':'','isReadOnly':'1','itemPrintFalg':'','itemGiveOutFalg':'','itemMission':'','isIdea':'1','itemSeeIdeaFalg':'','itemTrackFalg':'','hidIdeaID':'','isCase':'0','JSstr':'function CaseWay(){}','isZBXB':'','ZBXBtoItem':'','ZBXB_Type':'','doZBFlag':'','PSNNum':'1','FlagDocSend':'','FlagDocSave':'','GDType':'','GDK':'','GDWJJ':'','EditType':'','GDOnly':'','TimeLimitEnable':'','TimeLimitType':'','TimeLimitNum':'0','hid_PSN':'06019'}]}]";
			}else if (dm.equals("1371")) {
				result = "[{'zw':[{'dm':'module34','mc':'%E8%B4%AD%E7%BD%AE%E6%B8%85%E5%8D%95','type':'textarea','flag':'1','value':'打印机一台，打印纸'},{'dm':'module38','mc':'%E8%B4%AD%E7%BD%AE%E7%90%86%E7%94%B1','type':'textbox','flag':'1','value':'工作需求'},{'dm':'module46','mc':'%E5%AD%A6%E9%99%A2%EF%BC%88%E9%83%A8%E9%97%A8%EF%BC%89%E6%84%8F%E8%A7%81','type':'textbox','flag':'1','value':'同意'},{'dm':'module48','mc':'%E8%B5%84%E4%BA%A7%E7%AE%A1%E7%90%86%E4%B8%AD%E5%BF%83','type':'textbox','flag':'0','value':''},{'dm':'module50','mc':'%E4%BD%BF%E7%94%A8%E9%83%A8%E9%97%A8%E6%84%8F%E8%A7%81','type':'textbox','flag':'0','value':''}],'fj':[],'state':'0','yj':'','zwUrl':'file:///android_asset/content.DOC','param':[{'hidLCDM':'010074','hidLCMC':'提交直接审核','FormFile':'','hidMBDM':'A25','ApproveCode':'1371','hidHJDM':'446','hidHJMC':'直接提交的审核','hidHJStr':'','goPSN':'06019;','toType':'3','toNextFlow':'','toNextFlowTable':'','toNewItem':'','toPSN':'','toPSN4':'$$$','PSNDept':'','toItem':'<结束>','goItem':'1371','isFree':'','isReadOnly':'1','itemPrintFalg':'','itemGiveOutFalg':'','itemMission':'','isIdea':'','itemSeeIdeaFalg':'','itemTrackFalg':'','hidIdeaID':'','isCase':'0','JSstr':'function CaseWay(){}','isZBXB':'','ZBXBtoItem':'','ZBXB_Type':'','doZBFlag':'','PSNNum':'1','FlagDocSend':'','FlagDocSave':'','GDType':'','GDK':'','GDWJJ':'','EditType':'','GDOnly':'','TimeLimitEnable':'','TimeLimitType':'','TimeLimitNum':'0','hid_PSN':'06019'}]}]";
			}else {
				// Unlike the two strings above, this one lists three attachments in 'fj', each
				// with filename, filepath and size; its 'param' object matches the one returned
				// for dm "1371".
				result = "[{\"fj\":[{\"filename\":\"星河科技现场服务备忘录模版20110714(1)_20110920095813296.DOC\",\"filepath\":\"http://203.0.113.171:8080/DemoMP_common/wap/222.rar\",\"size\":\"3.0m\"},{\"filename\":\"实施人员名单_20110920114633265.XLS\",\"filepath\":\"http://203.0.113.159/WFDoc/201109/实施人员名单_20110920114633265.XLS\",\"size\":\"3.1m\"},{\"filename\":\"20110704软件研发中心7月份第2周工作安排表_20110920115218781.DOC\",\"filepath\":\"http://203.0.113.159/WFDoc/201109/20110704软件研发中心7月份第2周工作安排表_20110920115218781.DOC\",\"size\":\"3.2m\"}],'zw':[{'dm':'module11','mc':'%E5%90%8D%E7%A7%B0222','type':'textbox','flag':'1','value':'出差'},{'dm':'module19','mc':'%E5%90%8D%E7%A7%B0111','type':'textbox','flag':'1','value':'的的的'},{'dm':'module21','mc':'%E5%90%8D%E7%A7%B0333','type':'textbox','flag':'1','value':'短短的'}],'state':'0','yj':'','zwUrl':'file:///android_asset/content.DOC','param':[{'hidLCDM':'010074','hidLCMC':'提交直接审核','FormFile':'','hidMBDM':'A25','ApproveCode':'1371','hidHJDM':'446','hidHJMC':'直接提交的审核','hidHJStr':'','goPSN':'06019;','toType':'3','toNextFlow':'','toNextFlowTable':'','toNewItem':'','toPSN':'','toPSN4':'$$$','PSNDept':'','toItem':'<结束>','goItem':'1371','isFree':'','isReadOnly':'1','itemPrintFalg':'','itemGiveOutFalg':'','itemMission':'','isIdea':'','itemSeeIdeaFalg':'','itemTrackFalg':'','hidIdeaID':'','isCase':'0','JSstr':'function CaseWay(){}','isZBXB':'','ZBXBtoItem':'','ZBXB_Type':'','doZBFlag':'','PSNNum':'1','FlagDocSend':'','FlagDocSave':'','GDType':'','GDK':'','GDWJJ':'','EditType':'','GDOnly':'','TimeLimitEnable':'','TimeLimitType':'','TimeLimitNum':'0','hid_PSN':'06019'}]}]";
			}
		} else if (UserSession.current.getLoginId().equals("tea001")) {
			// Reached only when the login id is not "stu001" and loginState is not "1". The three
			// strings below repeat the ones above for the same dm values, so both branches must be
			// edited together to keep the answers alike.
			if (dm.equals("13671")) {
				result = "[{'zw':[{'dm':'module50','mc':'%E8%AF%B7%E5%81%87%E7%90%86%E7%94%B1','type':'textbox','flag':'0','value':'病假'},{'dm':'module34','mc':'%E8%AF%B7%E5%81%87%E5%A4%A9%E6%95%B0','type':'textarea','flag':'0','value':'1-3天'},{'dm':'module38','mc':'%E5%BC%80%E5%A7%8B%E6%97%A5%E6%9C%9F','type':'textbox','flag':'0','value':'2013-04-09'},{'dm':'module46','mc':'%E7%BB%93%E6%9D%9F%E6%97%A5%E6%9C%9F','type':'textbox','flag':'0','value':'2013-04-11'}],'fj':[],'state':'1','yj':'','zwUrl':'file:///android_asset/content.DOC','param':[{'hidLCDM':'010071','hidLCMC':'1、可以直接提交的','FormFile':'','hidMBDM':'A12','ApproveCode':'1367','hidHJDM':'439','hidHJMC':'审核','hidHJStr':'','goPSN':'06019;','toType':'3','toNextFlow':'','toNextFlowTable':'','toNewItem':'','toPSN':'','toPSN4':'$$$','PSNDept':'','toItem':'<结束>;<协办结束>;','goItem':'1367','isFree':'','isReadOnly':'1','itemPrintFalg':'','itemGiveOutFalg':'','itemMission':'','isIdea':'1','itemSeeIdeaFalg':'','itemTrackFalg':'','hidIdeaID':'','isCase':'0','JSstr':'function CaseWay(){}','isZBXB':'','ZBXBtoItem':'','ZBXB_Type':'','doZBFlag':'','PSNNum':'1','FlagDocSend':'','FlagDocSave':'','GDType':'','GDK':'','GDWJJ':'','EditType':'','GDOnly':'','TimeLimitEnable':'','TimeLimitType':'','TimeLimitNum':'0','hid_PSN':'06019'}]}]";
			}else if (dm.equals("1371")) {
				result = "[{'zw':[{'dm':'module34','mc':'%E8%B4%AD%E7%BD%AE%E6%B8%85%E5%8D%95','type':'textarea','flag':'1','value':'打印机一台，打印纸'},{'dm':'module38','mc':'%E8%B4%AD%E7%BD%AE%E7%90%86%E7%94%B1','type':'textbox','flag':'1','value':'工作需求'},{'dm':'module46','mc':'%E5%AD%A6%E9%99%A2%EF%BC%88%E9%83%A8%E9%97%A8%EF%BC%89%E6%84%8F%E8%A7%81','type':'textbox','flag':'1','value':'同意'},{'dm':'module48','mc':'%E8%B5%84%E4%BA%A7%E7%AE%A1%E7%90%86%E4%B8%AD%E5%BF%83','type':'textbox','flag':'0','value':''},{'dm':'module50','mc':'%E4%BD%BF%E7%94%A8%E9%83%A8%E9%97%A8%E6%84%8F%E8%A7%81','type':'textbox','flag':'0','value':''}],'fj':[],'state':'0','yj':'','zwUrl':'file:///android_asset/content.DOC','param':[{'hidLCDM':'010074','hidLCMC':'提交直接审核','FormFile':'','hidMBDM':'A25','ApproveCode':'1371','hidHJDM':'446','hidHJMC':'直接提交的审核','hidHJStr':'','goPSN':'06019;','toType':'3','toNextFlow':'','toNextFlowTable':'','toNewItem':'','toPSN':'','toPSN4':'$$$','PSNDept':'','toItem':'<结束>','goItem':'1371','isFree':'','isReadOnly':'1','itemPrintFalg':'','itemGiveOutFalg':'','itemMission':'','isIdea':'','itemSeeIdeaFalg':'','itemTrackFalg':'','hidIdeaID':'','isCase':'0','JSstr':'function CaseWay(){}','isZBXB':'','ZBXBtoItem':'','ZBXB_Type':'','doZBFlag':'','PSNNum':'1','FlagDocSend':'','FlagDocSave':'','GDType':'','GDK':'','GDWJJ':'','EditType':'','GDOnly':'','TimeLimitEnable':'','TimeLimitType':'','TimeLimitNum':'0','hid_PSN':'06019'}]}]";
			}else {
				result = "[{\"fj\":[{\"filename\":\"星河科技现场服务备忘录模版20110714(1)_20110920095813296.DOC\",\"filepath\":\"http://203.0.113.171:8080/DemoMP_common/wap/222.rar\",\"size\":\"3.0m\"},{\"filename\":\"实施人员名单_20110920114633265.XLS\",\"filepath\":\"http://203.0.113.159/WFDoc/201109/实施人员名单_20110920114633265.XLS\",\"size\":\"3.1m\"},{\"filename\":\"20110704软件研发中心7月份第2周工作安排表_20110920115218781.DOC\",\"filepath\":\"http://203.0.113.159/WFDoc/201109/20110704软件研发中心7月份第2周工作安排表_20110920115218781.DOC\",\"size\":\"3.2m\"}],'zw':[{'dm':'module11','mc':'%E5%90%8D%E7%A7%B0222','type':'textbox','flag':'1','value':'出差'},{'dm':'module19','mc':'%E5%90%8D%E7%A7%B0111','type':'textbox','flag':'1','value':'的的的'},{'dm':'module21','mc':'%E5%90%8D%E7%A7%B0333','type':'textbox','flag':'1','value':'短短的'}],'state':'0','yj':'','zwUrl':'file:///android_asset/content.DOC','param':[{'hidLCDM':'010074','hidLCMC':'提交直接审核','FormFile':'','hidMBDM':'A25','ApproveCode':'1371','hidHJDM':'446','hidHJMC':'直接提交的审核','hidHJStr':'','goPSN':'06019;','toType':'3','toNextFlow':'','toNextFlowTable':'','toNewItem':'','toPSN':'','toPSN4':'$$$','PSNDept':'','toItem':'<结束>','goItem':'1371','isFree':'','isReadOnly':'1','itemPrintFalg':'','itemGiveOutFalg':'','itemMission':'','isIdea':'','itemSeeIdeaFalg':'','itemTrackFalg':'','hidIdeaID':'','isCase':'0','JSstr':'function CaseWay(){}','isZBXB':'','ZBXBtoItem':'','ZBXB_Type':'','doZBFlag':'','PSNNum':'1','FlagDocSend':'','FlagDocSave':'','GDType':'','GDK':'','GDWJJ':'','EditType':'','GDOnly':'','TimeLimitEnable':'','TimeLimitType':'','TimeLimitNum':'0','hid_PSN':'06019'}]}]";
			}
		} else {
			// On the "java" OA platform, the result of AppUtils2.toActionUrl is written back into
			// the static dbgzUrl, so every later call starts from the converted value.
			if ("java".equals(NetworkClient.oaPlatform)) {
				dbgzUrl = AppUtils2.toActionUrl(dbgzUrl);
			}
			// 转换请求参数到字符串
			String queryString = "loginId=" + loginId + "&dm=" + dm;
			// Only when AppUtils2.isAccessAllowed() returns true is the whole query string, names
			// included, replaced by the result of ParamEncoder.encode; otherwise loginId and dm
			// are sent as built.
			if (AppUtils2.isAccessAllowed()) {
				queryString = ParamEncoder.encode(queryString);
			}
			// 构造待办工作的URL
			String dbgzPath = dbgzUrl + queryString;
			//执行Web Serivce调用请求
			result = NetworkClient.fetchResultSet(dbgzPath);
		}
		// Returns the fixed string or the server reply as received; nothing here parses or checks
		// it.
		return result;
	}
	
	public static void setLoginId(String value) {
		loginId = value;
	}
	
	/**
	 * The value stays until it is replaced, so a later getDbgzData call without setDm reuses the
	 * previous item code.
	 */
	public static void setDm(String value) {
		dm = value;
	}
}
