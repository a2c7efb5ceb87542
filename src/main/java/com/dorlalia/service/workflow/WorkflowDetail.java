/*
 * Fetches the detail of one pending item as a JSON string, selected by the login id and item code
 * stored through the static setters before loadWorkflowDetail runs. For two fixed account names or
 * a login state of "1" it returns a built-in three-part record; otherwise it sends a GET with both
 * values and returns the server's reply unchanged.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * 待办消息详情
 * 
 */
public final class WorkflowDetail {

	private static String requestUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/getDbMsgDetail.aspx?");
	private static String loginId = "";
	private static String itemCode = "";

	public static String loadWorkflowDetail() throws IOException {
		if (UserSession.getAccount().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccount().equals("tea001")) {
			String jsonString = "";
			// The literal is an array of three objects: one holding a 'gzzt' status list, one
			// holding the 'zw' form fields together with 'fj', 'state', 'yj' and 'zwUrl', and one
			// holding a seven-step 'lzls' history. Within 'zw' the 'mc' values stay
			// percent-encoded while 'value' is plain text.
			jsonString = "[{'gzzt':[{'sslc':'网络流量申请','cjr':'已经完成','gzbt':'流量申请',"
					+ "'gzzt':'已经完成','cjrq':'2014-06-11 09:43:49'}]},"
					+ "{'zw':[{'dm':'module76','mc':'%E7%94%B3%E8%AF%B7%E4%BA%BA%E5%A7%93%E5%90%8D',"
					+ "'type':'textbox','flag':'1','value':'','sftit':'0'},"
					+ "{'dm':'module32','mc':'%E7%94%B3%E8%AF%B7%E4%BA%BA%E9%83%A8%E9%97%A8',"
					+ "'type':'textbox','flag':'1','value':'','sftit':'0'},"
					+ "{'dm':'module36','mc':'%E7%94%B3%E8%AF%B7%E6%97%B6%E9%97%B4',"
					+ "'type':'textbox','flag':'1','value':'','sftit':'0'},"
					+ "{'dm':'module40','mc':'%E7%94%B3%E8%AF%B7%E5%8E%9F%E5%9B%A0',"
					+ "'type':'textarea','flag':'1','value':'流量申请','sftit':'1'},"
					+ "{'dm':'module46','mc':'%E9%A2%86%E5%AF%BC%E7%AD%BE%E5%AD%97',"
					+ "'type':'textbox','flag':'0','value':'同样','sftit':'0'},"
					+ "{'dm':'module50','mc':'%E5%AE%A1%E6%A0%B8','type':'textbox',"
					+ "'flag':'0','value':'同意','sftit':'0'}],"
					+ "'fj':[],'state':'2','yj':'','zwUrl':''},"
					+ "{'lzls':[{'hjm':'申请流量','blr':'刘建国','yj':'无','qssj':'无',"
					+ "'tjsj':'2014-6-11 9:42:47','clzt':'已完成'},"
					+ "{'hjm':'部门领导审批','blr':'刘建国','yj':'无','qssj':'2014-6-11 9:42:58',"
					+ "'tjsj':'2014-6-11 9:43:18','clzt':'已完成'},"
					+ "{'hjm':'网络中心审核','blr':'赵丽华','yj':'无','qssj':'无','tjsj':'无','clzt':'已完成'},"
					+ "{'hjm':'网络中心审核','blr':'孙志强','yj':'无','qssj':'无','tjsj':'无','clzt':'已完成'},"
					+ "{'hjm':'网络中心审核','blr':'周海涛','yj':'无','qssj':'无','tjsj':'无','clzt':'已完成'},"
					+ "{'hjm':'网络中心审核','blr':'吴芳','yj':'无','qssj':'无','tjsj':'无','clzt':'已完成'},"
					+ "{'hjm':'网络中心审核','blr':'刘建国','yj':'无','qssj':'2014-6-11 9:43:35',"
					+ "'tjsj':'2014-6-11 9:43:49','clzt':'已完成'}]}]";
			return jsonString;
		} else {
			// When the platform is "java" the converted URL is written back into the static
			// requestUrl, so it stays in place for every later call on this class.
			if("java".equals(NetworkClient.oaPlatform)){requestUrl = AppUtils2.toActionUrl(requestUrl);}
			// The item code travels as "dm", so item code "010069" and login id "u1" give
			// "loginId=u1&dm=010069".
			String requestParams = "loginId=" + loginId + "&dm=" + itemCode;
			if (AppUtils2.isAccessAllowed()) {
				requestParams = ParamEncoder.encode(requestParams);
			}
			String jsonString = NetworkClient
					.fetchResultSet(requestUrl + requestParams);
			return jsonString;
		}
	}

	public static void setLoginId(String loginId) {
		WorkflowDetail.loginId = loginId;
	}

	public static void setItemCode(String itemCode) {
		WorkflowDetail.itemCode = itemCode;
	}

}
