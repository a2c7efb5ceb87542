/*
 * Fetches the list of workflow types as a JSON string for the login id set through setLoginId, or
 * returns a three-entry literal of 'dm' codes and titles for two fixed account names or a login
 * state of "1".
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

import org.json.JSONException;

/**
 * 工作流列表
 * 
 */
public final class WorkflowList {
	
	private static String requestUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/getNbgzlc.aspx?");
	private static String loginId = "";

	public static String loadWorkflowList() throws JSONException, IOException {
		if (UserSession.getAccount().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccount().equals("tea001")) {
			String jsonString = "";
			jsonString = "[{'dm':'010069','title':'请假单'},"
					+ "{'dm':'010072','title':'软件学院批文'},"
					+ "{'dm':'010074','title':'购置设备申请'}]";
			return jsonString;
		} else {
			if("java".equals(NetworkClient.oaPlatform)){requestUrl = AppUtils2.toActionUrl(requestUrl);}
			// Only the login id is sent; with setLoginId never called the query is the bare
			// "loginId=".
			String requestParams = "loginId=" + loginId;
			if (AppUtils2.isAccessAllowed()) {
				requestParams = ParamEncoder.encode(requestParams);
			}
			String jsonString = NetworkClient
					.fetchResultSet(requestUrl + requestParams);
			return jsonString;
		}
	}

	public static void setLoginId(String loginId) {
		WorkflowList.loginId = loginId;
	}

}
