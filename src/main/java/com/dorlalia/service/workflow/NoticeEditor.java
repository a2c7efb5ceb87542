/*
 * Submits a notice by POSTing a caller-built parameter map to the edit endpoint and returns the
 * reply as a JSON string. For two fixed account names or a login state of "1" it skips the network
 * and returns the literal {'state':'1'}.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

import org.json.JSONException;
import java.util.Map;

/**
 * 通知公告编辑器
 * 
 */
public final class NoticeEditor {

	/**
	 * No trailing "?" here, unlike the GET classes, because the parameters travel in the POST body
	 * rather than being appended to the URL.
	 */
	private static String requestUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/Info/EditNotice.aspx");
	private static String loginId = "";
	private static String noticeId = "";
	private static String title = "";
	private static String dep = "";
	private static String content = "";
	private static String page = "";
	private static String publishDate = "";
	private static String state = "";

	public static String submitNotice(Map<String, Object> builder) throws JSONException, IOException {
		if (UserSession.getAccount().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccount().equals("tea001")) {
			String jsonString = "{'state':'1'}";
			return jsonString;
		} else {
			if("java".equals(NetworkClient.oaPlatform)){requestUrl = AppUtils2.toActionUrl(requestUrl);}
			if (AppUtils2.isAccessAllowed()) {
				// When access is allowed the map is replaced by the result of
				// ParamEncoder.encryptParams, and that map, not the caller's original, is what
				// postResultSet sends.
				builder = ParamEncoder.encryptParams(builder);
			}
			String jsonString = NetworkClient
					.postResultSet(requestUrl, builder);
			return jsonString;
		}
	}

	public static void setLoginId(String loginId) {
		NoticeEditor.loginId = loginId;
	}
	
	public static void setNoticeId(String noticeId) {
		NoticeEditor.noticeId = noticeId;
	}
	
	public static void setTitle(String title) {
		NoticeEditor.title = title;
	}
	
	public static void setDep(String dep) {
		NoticeEditor.dep = dep;
	}
	
	public static void setState(String state) {
		NoticeEditor.state = state;
	}
	
	public static void setContent(String content) {
		NoticeEditor.content = content;
	}
	
	public static void setPage(String page) {
		NoticeEditor.page = page;
	}

	public static void setPublishDate(String publishDate) {
		NoticeEditor.publishDate = publishDate;
	}
		
}
