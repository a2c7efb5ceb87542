/*
 * Fetches the notice list from the mp server as raw text, or a one-item sample for demo logins.
 */
package com.dorlalia.service.notice;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;

public final class NoticeList {
	private final static String baseUrl = NetworkClient.mpServerUrl
			+ "/wap/wapController.jsp?";
	private final static String actionPrefix = "tzgg";

	/**
	 * Each item carries a dm code, the same parameter name that NoticeDetail sends to fetch a
	 * single notice.
	 */
	public static String getNoticeList() throws IOException {

		// demo accounts get built-in sample data
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001"))
			return "[{'dm': '1','title': '掌上校园新版正式发布','sj': '2013-09-05'}]";
		// The action resolves to tzgg_tzgg with type=tzgg. No user data goes into this request.
		String url = baseUrl + "action=" + actionPrefix + "_tzgg&type=tzgg";

		return NetworkClient.requestContent(url);
	}
}
