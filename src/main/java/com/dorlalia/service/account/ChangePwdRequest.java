/*
 * Sends a password change to the OA server. The setters store the login id, old password and new
 * password in static fields. send() joins them into a query string, encrypts it with the school
 * code and appends it to the URL. The fields keep their values between calls, so each send() uses
 * whatever was set last, with empty strings by default.
 */
package com.dorlalia.service.account;

import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;
import java.util.Map;

/**
 * 修改密码
 */
public final class ChangePwdRequest {

	/**
	 * Read once when the class initializes, so a later change to NetworkClient.oaUrl is not picked
	 * up here.
	 */
	private static String baseUrl = NetworkClient.oaUrl;
	private static String loginId = "";
	private static String oldPw = "";
	private static String newPw = "";

	private static Map params;

	/**
	 * 发送请求
	 * 
	 * @return 服务器返回的内容
	 * @throws IOException
	 */
	public static String send() throws IOException {
		String url;
		// Only the exact string "java" selects the .action endpoint; any other value, null
		// included, falls to .aspx.
		if ("java".equals(NetworkClient.oaPlatform)) {
			url = baseUrl + "/wap/ChangePwd.action?";
		} else {
			url = baseUrl + "/wap/ChangePwd.aspx?";
		}
		String encryptedContent = "loginId=" + loginId + "&oldPW=" + oldPw + "&newPW=" + newPw;
		encryptedContent = CryptoUtil.encrypt(encryptedContent,
				NetworkClient.schoolCode);
		String result = NetworkClient.requestContent(
				url+encryptedContent);
		return result;
	}

	/**
	 * 设置登录ID
	 * 
	 * @param l
	 *            loginId
	 */
	public static void setLoginId(String l) {
		loginId = l;
	}

	/**
	 * 设置旧密码
	 * 
	 * @param op
	 *            旧密码
	 */
	public static void setOldPw(String op) {
		oldPw = op;
	}

	/**
	 * 设置新密码
	 * 
	 * @param np
	 *            新密码
	 */
	public static void setNewPw(String np) {
		newPw = np;
	}
}
