/*
 * Fetches the meeting list for a login id as JSON-style text, either built-in sample rows or the
 * server's list page. setLoginId stores the id in a static field shared by all callers, and
 * loadList reads it.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class MeetingListService {
	private static String listUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/GetHyap.aspx?");
	
	private static String loginId = "";

	public static String loadList() throws IOException {
		String meetingTable = "";
		// Built-in sample data instead of a server request
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001")) {
			// The 'dm' values match the codes MeetingDetailService sends as its dm parameter and
			// branches on in its sample data.
			meetingTable = "[{'dm':'6','title':'校长办公室会议','hyqssj':'2015-11-07 12:00','hyjssj':'2015-11-11 18:00'}," +
                    "{'dm':'8','title':'党委会','hyqssj':'2015-11-19 12:00','hyjssj':'2015-11-23 18:00'}," +
                    "{'dm':'9','title':'评建工作会议','hyqssj':'2015-12-03 11:00','hyjssj':'2015-12-07 18:00'}]";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				listUrl = AppUtils2.toActionUrl(listUrl);
			}
			// Sent unencoded unless isAccessAllowed returns true; an unset id yields 'loginId='
			// with an empty value.
			String paraStr = "loginId=" + loginId;
			if (AppUtils2.isAccessAllowed()) {
				paraStr = ParamEncoder.encode(paraStr);
			}
			meetingTable = NetworkClient.fetchResultSet(listUrl + paraStr);
		}
		return meetingTable;
	}

	public static void setLoginId(String loginId) {
		MeetingListService.loginId = loginId;
	}
}
