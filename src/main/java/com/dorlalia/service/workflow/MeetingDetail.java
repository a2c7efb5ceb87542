/*
 * Fetches one meeting application's detail as a JSON string, keyed by the login id and item code
 * held in static fields that the setters must fill before loadMeetingDetail is called. For two
 * fixed account names or a login state of "1" it returns a built-in JSON literal instead of
 * contacting the server.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * 会议申请详情
 * 
 */
public final class MeetingDetail {

	private static String requestUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/GetRcapDetail.aspx?");
	private static String loginId = "";
	private static String itemCode = "";

	public static String loadMeetingDetail() throws IOException {
		if (UserSession.getAccount().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccount().equals("tea001")) {
			String jsonString = "";
			// Only the code "001" picks the first literal; any other value, including the default
			// empty string, yields the second.
			if (itemCode.equals("001")) {
				jsonString = "[{'bt':'党政会议','qssj':'2015-11-01','jssj':'2015-11-08','dd':'会议厅','cjr':'全体党员','nr':'党政动员大会'}]";
			} else {
				jsonString = "[{'bt':'院系会议','qssj':'2015-11-01','jssj':'2015-11-08','dd':'会议厅','cjr':'院系会议','nr':'学校动员大会'}]";
			}
			
			return jsonString;
		} else {
			if("java".equals(NetworkClient.oaPlatform)){requestUrl = AppUtils2.toActionUrl(requestUrl);}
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
		MeetingDetail.loginId = loginId;
	}

	public static void setItemCode(String itemCode) {
		MeetingDetail.itemCode = itemCode;
	}

}
