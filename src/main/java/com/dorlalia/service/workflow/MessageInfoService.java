/*
 * Loads one message, chosen by id, for a login id as JSON-style text, from built-in sample text or
 * by posting to the server's message page. Both ids live in static fields that are set beforehand
 * through the setters and shared by all callers.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class MessageInfoService {
	private static String messageUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/getMessageInfo.aspx?");
	
	private static String loginId = "";
	private static String messageId = "";

	public static String loadMessage() throws JSONException, IOException {
		String messageTable = "";
		// Built-in sample data instead of a server request
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001")) {
			// The sample ignores messageId and returns the record with id '93' for any id.
			messageTable = "[{'id':'93','time':'2014-05-26 11:43:46','title':'fff','content':'111','jsr':'[8001]用户01','state':'已阅读'}]";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				messageUrl = AppUtils2.toActionUrl(messageUrl);
			}
			String paraStr = "loginid=" + loginId + "&id=" + messageId;
			if (AppUtils2.isAccessAllowed()) {
			    paraStr = ParamEncoder.encode(paraStr);
			}
			// Unlike the meeting services this one uses postResultSet, with the parameters still
			// appended to the address.
			messageTable = NetworkClient.postResultSet(messageUrl + paraStr);
		}
		return messageTable;
	}

	public static void setLoginId(String loginId) {
		MessageInfoService.loginId = loginId;
	}

	public static void setMessageId(String messageId) {
		MessageInfoService.messageId = messageId;
	}
}
