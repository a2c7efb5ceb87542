/*
 * Fetches a single result for one item code and the login id, both stored in static fields by the
 * setters before getApprovals runs. The canned branch returns the bare string "1" rather than an
 * array. Otherwise the query is encoded when access is allowed and fetched with
 * NetworkClient.fetchResultSet.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class TodoApprovals {
	private static String approvalsUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/GetDbgzQs.aspx?");
	private static String loginId = "";
	/**
	 * Sent as the "dm" parameter.
	 */
	private static String code = "";

	public static void setLoginId(String loginId) {
		TodoApprovals.loginId = loginId;
	}

	public static void setCode(String code) {
		TodoApprovals.code = code;
	}

	public static String getApprovals() throws IOException {
		if (UserSession.getAccountId().equals("stu001")|NetworkClient.loginState.equals("1") || UserSession.getAccountId().equals("tea001")) {// test -------此处拦截“测试”学生账号，阻止访问服务器，统一测试帐号为stu001
			// A plain "1", not JSON, so callers must accept either form.
			return "1";
		}

		// *******************
		// ***** INITIATE REQUEST *****
		// *******************
		if("java".equals(NetworkClient.oaPlatform)){
			approvalsUrl = AppUtils2.toActionUrl(approvalsUrl);
		}
		// With loginId "u1" and code "1367" the query is "loginId=u1&dm=1367".
		String param = "loginId=" + TodoApprovals.loginId + "&dm=" + TodoApprovals.code;
		if (AppUtils2.isAccessAllowed()) {
			param = ParamEncoder.encodeQuery(param);
		}

		return NetworkClient.fetchResultSet(approvalsUrl + param);
	}
}
