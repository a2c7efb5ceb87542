/*
 * Sends an audit decision for one work arrangement and returns the server's reply text.
 * setLoginId, setId and setState fill static fields that submitWeekWorkAuditing reads when it
 * builds the query, so all three must be called first. Unlike the list queries in this package, it
 * reads the reply with NetworkClient.requestContent rather than fetchResultSet. The sample
 * accounts and loginState "1" get the fixed reply {'state':'1'}.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 手机客户端   工作安排审核接口
 * 
 * 
 */
public final class WeekWorkAuditingSubmit {

	private static String endpointUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/WeekWork/WeekWorkAuditing.aspx?");
	// 用户名称
	private static String loginId = "", id = "", state = "";

	/**
	 * 调用WebService工作安排审核接口
	 * 
	 * @return 返回工作安排审核接口
	 * @throws IOException
	 */
	public static String submitWeekWorkAuditing() throws JSONException, IOException {

		String result = null;
		// The same (A | B) || C test as the list queries; any one match skips the network call.
		if (UserSession.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getLoginId().equals("tea001")) {
			result = "{'state':'1'}";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				endpointUrl = AppUtils2.toActionUrl(endpointUrl);
			}
			// With loginId "u1", id "12" and state "1", this gives "loginId=u1&id=12&state=1".
			String params = "loginId=" + loginId + "&id=" + id + "&state="
					+ state;
			if (AppUtils2.isAccessAllowed()) {
				// Encoded only when AppUtils2.isAccessAllowed() returns true.
				params = ParamEncoder.encode(params);
			}
			result = NetworkClient.requestContent(endpointUrl + params);
		}
		return result;
	}

	/**
	 * 设置登录账户名称
	 * 
	 * @param loginId
	 *            账户名
	 */
	public static void setLoginId(String loginId) {
		WeekWorkAuditingSubmit.loginId = loginId;
	}

	/**
	 * 设置工作id
	 * 
	 * @param id
	 *            工作id
	 */
	public static void setId(String id) {
		WeekWorkAuditingSubmit.id = id;
	}
	
	/**
	 * 设置工作状态
	 * 
	 * @param state
	 *            状态
	 */
	public static void setState(String state) {
		WeekWorkAuditingSubmit.state = state;
	}
	
}
