/*
 * Returns the notice count as a JSON string: a one-entry literal with 'sl' of '1' for two fixed
 * account names or a login state of "1", otherwise the server's reply to a GET built from the
 * login id stored by setLoginId.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * 通知公告数量
 *
 */
public final class NoticeCount {

	private static String requestUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/getTzggSl.aspx?");
	private static String loginId = "";

	public static String loadNoticeCount() throws IOException {
		if (UserSession.getAccount().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccount().equals("tea001")) {
			String jsonString = "[{'sl':'1'}]";		
			return jsonString;
		} else {
			if("java".equals(NetworkClient.oaPlatform)){requestUrl = AppUtils2.toActionUrl(requestUrl);}
			// With setLoginId never called the query is just "loginId=", since the field starts
			// empty.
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
		NoticeCount.loginId = loginId;
	}

}
