/*
 * Fetches a message count for the login id stored by setLoginId, through a URL and fields that are
 * static and shared by every caller. getCount returns a fixed one-entry string when the session
 * account or login state selects canned data. Otherwise it builds the query, encodes it when
 * AppUtils2.isAccessAllowed() is true, and passes the full URL to NetworkClient.fetchResultSet.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class MessageCount {
	/**
	 * Built once when the class loads from NetworkClient.oaUrl, so a later change to oaUrl does
	 * not reach this field.
	 */
	private static String countUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/getDbMsg.aspx?");
	/**
	 * Empty until setLoginId runs; getCount sends whatever value is current, including the empty
	 * string.
	 */
	private static String loginId = "";

	public static void setLoginId(String loginId) {
		MessageCount.loginId = loginId;
	}

	public static String getCount() throws IOException {
		// *******************************************************
		// *** DIRECT RETURN MOCKUP DATA IF NECCESSARY ***
		// *******************************************************
		if (UserSession.getAccountId().equals("stu001")|NetworkClient.loginState.equals("1") || UserSession.getAccountId().equals("tea001")) // test -------此处拦截“测试”学生账号，阻止访问服务器，统一测试帐号为stu001
			return "[{'sl':'1'}]";

		// *********************
		// ***** INITIATE REQUEST *****
		// *********************
		if("java".equals(NetworkClient.oaPlatform)){
			// The converted URL is stored back into the static field, so each later call on this
			// platform converts the stored result again.
			countUrl = AppUtils2.toActionUrl(countUrl);
		}
		// The URL already ends in "?", so the parameters are appended with no separator.
		String param = "loginId=" + MessageCount.loginId;
		if (AppUtils2.isAccessAllowed()) {
			param = ParamEncoder.encodeQuery(param);
		}

		return NetworkClient.fetchResultSet(countUrl + param);
	}
}
