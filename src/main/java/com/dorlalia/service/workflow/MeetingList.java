/*
 * Fetches the meeting application list as a JSON string for the login id stored through
 * setLoginId, or returns a two-entry JSON literal for two fixed account names or a login state of
 * "1".
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * 会议申请列表
 * 
 */
public final class MeetingList {

	private static String requestUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/GetRcap.aspx?");
	private static String loginId = "";

	public static String loadMeetingList() throws IOException {
		if (UserSession.getAccount().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccount().equals("tea001")) {
			String jsonString = "";
			// The 'dm' values '001' and '002' are the codes MeetingDetail compares its item code
			// against, so '001' here matches its first detail literal and '002' its second.
			jsonString = "[{'dm':'001','qssj':'2015-11-01','jssj':'2015-11-08','title':'党政会议'},"
					+ "{'dm':'002','qssj':'2015-11-01','jssj':'2015-11-08','title':'院系会议'}]";
			return jsonString;
		} else {
			if("java".equals(NetworkClient.oaPlatform)){requestUrl = AppUtils2.toActionUrl(requestUrl);}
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
		MeetingList.loginId = loginId;
	}

}
