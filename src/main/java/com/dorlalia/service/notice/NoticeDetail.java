/*
 * Fetches the full text of one notice from the mp server, or a one-item sample for demo logins.
 * setDetailId chooses the notice: its static value fills the dm parameter, so an unset id sends dm
 * empty.
 */
package com.dorlalia.service.notice;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;

public final class NoticeDetail {
	private final static String baseUrl = NetworkClient.mpServerUrl
			+ "/wap/wapController.jsp?";
	private final static String actionPrefix = "tzgg";
	private static String detailId;

	static {
		detailId = "";
	}

	public static String getDetail() throws IOException {
		// demo accounts get built-in sample data
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001"))
			return "[{'title': '掌上校园新版正式发布'," +
					"'time': '2013-09-05'," +
					"'content': '1、功能更多，支持多个应用系统;" +
					"2、更稳定。'"
					+ "}]";

		// Joining actionPrefix with the suffix gives action=tzgg_tzgg_detail. The id is appended
		// as given, and the reply is read through requestCleanText rather than requestContent.
		String url = baseUrl + "action=" + actionPrefix + "_tzgg_detail&dm="
				+ detailId;
		return NetworkClient.requestCleanText(url);
	}

	public static void setDetailId(String detailId) {
		NoticeDetail.detailId = detailId;
	}

}
