/*
 * Fetches the card balance for the loginId set beforehand. It returns a fixed sample instead when
 * the session user id matches either listed id or loginState is "1". Otherwise the id is
 * DES-encrypted with the school code and sent as a query to the student server.
 */
package com.dorlalia.service.campus.ajax;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 一卡通余额（返回 {resultSet:[{DQYE,ZCZ}]}）
 */
public final class CardBalance {
	/**
	 * Built once, when the class is loaded, so a later change to NetworkClient.studentUrl is not
	 * picked up.
	 */
	private static String url = NetworkClient.studentUrl + "/wap/Cdzy_Ykt_Ye.aspx";
	private static String loginId = "";

	public static String getBalance() throws IOException {
		// If any one of the three checks matches, the fixed JSON is returned without network
		// access.
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
			return "{'resultSet':[{'DQYE':'56.80','ZCZ':'1200.00'}]}";
		}
		// For example, "loginId=42" becomes "loginId=" followed by the hex ciphertext of "42".
		String param = CryptoUtil.encryptQuery("loginId=" + loginId, NetworkClient.schoolCode);
		String fullUrl = url;
		// On the java platform, the aspx URL is passed through AppUtils2.toActionUrl before the
		// query is appended.
		if ("java".equals(NetworkClient.studentPlatform))
			fullUrl = AppUtils2.toActionUrl(fullUrl);
		return NetworkClient.fetchResultSet(fullUrl + "?" + param);
	}

	public static String query() throws IOException {
		return getBalance();
	}

	public static void setLoginId(String loginId) {
		CardBalance.loginId = loginId;
	}

	public static void setUserId(String userId) {
		// Writes the same field as setLoginId.
		loginId = userId;
	}
}
