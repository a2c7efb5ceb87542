/*
 * Sends a delete request for one cgx entry, identified by a login id and a dm code held in static
 * fields, and returns the server's reply string. Callers set both values through the setters
 * before calling deleteCgx. Demo sessions get "1" without any request being made.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

import org.json.JSONException;

public final class CgxDeleteRequest {

	private static String cgxDeleteUrl;
	private static String loginId;
	private static String cgxDm;
	static {
		// Built once at class load from NetworkClient.oaUrl, so a later change to oaUrl is not
		// picked up here; it ends in "?" so the query string can be appended directly.
		cgxDeleteUrl = new StringBuilder(String.valueOf(NetworkClient.oaUrl)).append("/").append(AppUtils2.mapServiceUrl("/doCgxDel.aspx?")).toString();
		loginId = "";
		cgxDm = "";
	}

	public static String deleteCgx() throws JSONException, IOException {
		String retType;
		// demo logins get a canned success result instead of a server request
		if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getLoginId().equals("tea001"))
			retType = "1";
		else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				cgxDeleteUrl = AppUtils2.toActionUrl(cgxDeleteUrl);
			}
			String params = "loginId=" + loginId + "&dm=" + cgxDm;
			if (AppUtils2.isAccessAllowed()) params = ParamEncoder.encode(params);
			retType = NetworkClient.fetchResultSet(cgxDeleteUrl + params);
		}
		return retType;
	}

	public static void setLoginId(final String loginId) {
		CgxDeleteRequest.loginId = loginId;
	}

	public static void setCgxDm(final String cgxDm) {
		CgxDeleteRequest.cgxDm = cgxDm;
	}
}
