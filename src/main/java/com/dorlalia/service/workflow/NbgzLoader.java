/*
 * Loads the form definition used to start a new workflow item of the type given by dm, which setDm
 * stores together with loginId before getNbgzData is called. The login id "stu001", loginState "1"
 * and the login id "tea001" each get a fixed JSON-like string chosen by dm. Everyone else gets the
 * server reply from nbgzUrl through NetworkClient.fetchResultSet. Each fixed string holds form
 * fields under 'zw', which carry an 'sftit' flag but no value, and one routing object under
 * 'param' that includes a pRecordID.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

/** 公共信息(应办工作)加载类
 * 
 */
public final class NbgzLoader {
	/**
	 * Built once when the class is initialised; the trailing '?' lets the loginId and dm query
	 * follow directly.
	 */
	private static String nbgzUrl = NetworkClient.oaUrl+"/"+AppUtils2.mapServiceUrl("/getNbgz.aspx?");
	/**
	 * Used only in the server request; the fixed branches compare UserSession.current's login id.
	 */
	private static String loginId = "";
	private static String dm = "";
	
	//(Web service方式请求公共信息-应办工作相关数据)
	public static String getNbgzData() throws IOException
	{
		// The test below reads as (stu001 | loginState "1") || tea001, because | binds tighter
		// than ||; both sides of | are evaluated, so UserSession.current must be non-null.
		String result = "";
		
		//logic (这里应添加判断，根据登录用户的角色请求待办字段加载程序中需要的应办所有的表单内容)
		if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getLoginId().equals("tea001")) {
			// Each dm code matches the hidLCDM inside its string: 010069 gives pRecordID '967',
			// 010072 gives '970' and 010074 gives '971'.
			if (dm.equals("010069")) {
				result = "[{'zw':[{'dm':'module12','mc':'%E8%AF%B7%E5%81%87%E7%90%86%E7%94%B1','type':'textbox','flag':'1','sftit':'1'},{'dm':'module14','mc':'%E8%AF%B7%E5%81%87%E5%A4%A9%E6%95%B0','type':'textbox','flag':'1','sftit':'1'},{'dm':'module16','mc':'%E5%BC%80%E5%A7%8B%E6%97%A5%E6%9C%9F','type':'textarea','flag':'1','sftit':'1'},{'dm':'module18','mc':'%E7%BB%93%E6%9D%9F%E6%97%A5%E6%9C%9F','type':'textarea','flag':'1','sftit':'1'}],'param':[{'hidLCDM':'010069','hidLCMC':'测试转交流程','FormFile':'','hidMBDM':'A29','ApproveCode':'','hidHJDM':'425','hidHJMC':'1','hidHJStr':'','goPSN':'06019','toType':'','toNextFlow':'','toNextFlowTable':'','toNewItem':'','toPSN':'','toPSN4':'$$$','PSNDept':'','toItem':'','goItem':'425','isFree':'','isReadOnly':'1','itemPrintFalg':'','itemGiveOutFalg':'1','itemMission':'','isIdea':'1','itemSeeIdeaFalg':'','itemTrackFalg':'','hidIdeaID':'','isCase':'0','JSstr':'function CaseWay(){}','isZBXB':'','ZBXBtoItem':'','ZBXB_Type':'','doZBFlag':'','PSNNum':'1','FlagDocSend':'','FlagDocSave':'','GDType':'','GDK':'','GDWJJ':'','EditType':'','GDOnly':'','TimeLimitEnable':'','TimeLimitType':'','TimeLimitNum':'','hid_PSN':'','pRecordID':'967'}]}]";
			}else if (dm.equals("010072")) {
				// Unlike the 010069 string, this one fills toPSN, toPSN4 and toItem and sets
				// toType to '2'.
				result = "[{'zw':[{'dm':'module34','mc':'%E4%BA%8B%E7%94%B1','type':'textarea','flag':'1','sftit':'1'},{'dm':'module38','mc':'%E4%BA%8B%E5%8A%A1%E4%B8%BB%E9%80%81%E5%8A%9E%E7%9','type':'textbox','flag':'1','sftit':'0'},{'dm':'module46','mc':'%E6%8B%9F%E7%A8%BF/%E7%94%B3%E8%AF%B7%E9%83%A8%E9%','type':'textbox','flag':'1','sftit':'0'},{'dm':'module48','mc':'%E7%94%B3%E8%AF%B7%E9%83%A8%E9%97%A8%E5%AE%A1%E6%A','type':'textbox','flag':'0','sftit':'0'},{'dm':'module50','mc':'%E5%8A%9E%E7%90%86%E9%83%A8%E9%97%A8%E5%AE%A1%E6%A','type':'textbox','flag':'0','sftit':'0'}],'param':[{'hidLCDM':'010072','hidLCMC':'2、提交后选环节','FormFile':'','hidMBDM':'A12','ApproveCode':'','hidHJDM':'440','hidHJMC':'拟稿','hidHJStr':'','goPSN':'06019','toType':'2','toNextFlow':'','toNextFlowTable':'','toNewItem':'','toPSN':'8003;','toPSN4':'8003;$$$','PSNDept':'','toItem':'441;442;443;441;442;443;','goItem':'441','isFree':'','isReadOnly':'1','itemPrintFalg':'','itemGiveOutFalg':'','itemMission':'','isIdea':'','itemSeeIdeaFalg':'','itemTrackFalg':'','hidIdeaID':'','isCase':'0','JSstr':'function CaseWay(){}','isZBXB':'','ZBXBtoItem':'','ZBXB_Type':'','doZBFlag':'','PSNNum':'1','FlagDocSend':'','FlagDocSave':'','GDType':'','GDK':'','GDWJJ':'','EditType':'','GDOnly':'','TimeLimitEnable':'','TimeLimitType':'','TimeLimitNum':'0','hid_PSN':'','pRecordID':'970'}]}]";
			}else if (dm.equals("010074")) {
				result = "[{'zw':[{'dm':'module34','mc':'%E8%B4%AD%E7%BD%AE%E6%B8%85%E5%8D%95','type':'textarea','flag':'1','sftit':'1'},{'dm':'module38','mc':'%E8%B4%AD%E7%BD%AE%E7%90%86%E7%94%B1','type':'textbox','flag':'1','sftit':'0'},{'dm':'module46','mc':'%E5%AD%A6%E9%99%A2%EF%BC%88%E9%83%A8%E9%97%A8%EF%BC%89%E6%84%8F%E8%A7%81','type':'textbox','flag':'0','sftit':'0'},{'dm':'module48','mc':'%E8%B5%84%E4%BA%A7%E7%AE%A1%E7%90%86%E4%B8%AD%E5%BF%83','type':'textbox','flag':'0','sftit':'0'},{'dm':'module50','mc':'%E4%BD%BF%E7%94%A8%E9%83%A8%E9%97%A8%E6%84%8F%E8%A7%81','type':'textbox','flag':'0','sftit':'0'}],'param':[{'hidLCDM':'010074','hidLCMC':'提交直接审核','FormFile':'','hidMBDM':'A25','ApproveCode':'','hidHJDM':'445','hidHJMC':'直接提交的','hidHJStr':'','goPSN':'06019','toType':'2','toNextFlow':'','toNextFlowTable':'','toNewItem':'','toPSN':'06019;','toPSN4':'06019;$$$','PSNDept':'','toItem':'446','goItem':'446','isFree':'','isReadOnly':'1','itemPrintFalg':'','itemGiveOutFalg':'','itemMission':'','isIdea':'','itemSeeIdeaFalg':'','itemTrackFalg':'','hidIdeaID':'','isCase':'0','JSstr':'function CaseWay(){}','isZBXB':'','ZBXBtoItem':'','ZBXB_Type':'','doZBFlag':'','PSNNum':'1','FlagDocSend':'','FlagDocSave':'','GDType':'','GDK':'','GDWJJ':'','EditType':'','GDOnly':'','TimeLimitEnable':'','TimeLimitType':'','TimeLimitNum':'0','hid_PSN':'','pRecordID':'971'}]}]";
			}else {
				// Any other dm, including the empty default, gets this string; its mc values
				// repeat the field codes, and its param carries hidLCDM '010069' and pRecordID
				// '967'.
				result = "[{'zw':[{'dm':'module14','mc':'module14','type':'textbox','flag':'1','sftit':'1'},{'dm':'module16','mc':'module16','type':'textarea','flag':'1','sftit':'1'},{'dm':'module18','mc':'module18','type':'textarea','flag':'0','sftit':'1'}],'param':[{'hidLCDM':'010069','hidLCMC':'测试转交流程','FormFile':'','hidMBDM':'A29','ApproveCode':'','hidHJDM':'425','hidHJMC':'1','hidHJStr':'','goPSN':'06019','toType':'','toNextFlow':'','toNextFlowTable':'','toNewItem':'','toPSN':'','toPSN4':'$$$','PSNDept':'','toItem':'','goItem':'425','isFree':'','isReadOnly':'1','itemPrintFalg':'','itemGiveOutFalg':'1','itemMission':'','isIdea':'1','itemSeeIdeaFalg':'','itemTrackFalg':'','hidIdeaID':'','isCase':'0','JSstr':'function CaseWay(){}','isZBXB':'','ZBXBtoItem':'','ZBXB_Type':'','doZBFlag':'','PSNNum':'1','FlagDocSend':'','FlagDocSave':'','GDType':'','GDK':'','GDWJJ':'','EditType':'','GDOnly':'','TimeLimitEnable':'','TimeLimitType':'','TimeLimitNum':'','hid_PSN':'','pRecordID':'967'}]}]";
			}
		} else {
			// On the "java" OA platform, the result of toActionUrl is written back into the static
			// nbgzUrl, so every later call starts from the converted URL.
			if ("java".equals(NetworkClient.oaPlatform)) {
				nbgzUrl = AppUtils2.toActionUrl(nbgzUrl);
			}
			// 转换请求参数到字符串
			String queryString = "loginId=" + loginId + "&dm=" + dm;
			// Only when AppUtils2.isAccessAllowed() returns true is the whole query string
			// replaced by the result of ParamEncoder.encode.
			if (AppUtils2.isAccessAllowed()) {
				queryString = ParamEncoder.encode(queryString);
			}
			// 构造应办工作的URL
			String nbgzPath = nbgzUrl + queryString;
			//执行Web Serivce调用请求
			result = NetworkClient.fetchResultSet(nbgzPath);
		}
		
		// Returns the fixed string or the server reply without parsing it.
		return result;
	}

	public static void setLoginId(String value) {
		loginId = value;
	}

	/**
	 * The value persists across calls, so it must be set before each getNbgzData call that targets
	 * a different form type.
	 */
	public static void setDm(String value) {
		dm = value;
	}
}
