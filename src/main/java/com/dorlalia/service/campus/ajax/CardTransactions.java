/*
 * Fetches card transactions for a loginId and a time range, each set beforehand through the static
 * setters, which persist between calls. It returns a fixed one-row sample when the session user id
 * matches either listed id or loginState is "1". Otherwise the encrypted query goes to the student
 * server.
 */
package com.dorlalia.service.campus.ajax;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

import org.json.JSONException;

/**
 * 一卡通交易记录（返回 {resultSet:[{JYLX,JYSJ,JYJE,JYDD}]}）
 */
public final class CardTransactions {
	/**
	 * Built once at class load from NetworkClient.studentUrl.
	 */
	private static String url = NetworkClient.studentUrl + "/wap/Cdzy_Ykt_Jy.aspx";
	private static String loginId = "";
	private static String startTime = "";
	private static String endTime = "";

	public static String getTransactions() throws IOException, JSONException {
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
			return "{'resultSet':[{'JYLX':'消费','JYSJ':'2013-09-10 11:45','JYJE':'8.50','JYDD':'第一食堂'}]}";
		}
		// For example, the loginId "1", kssj "2013-09-01" and jssj "2013-09-30" give three pairs,
		// each value encrypted separately. A '&' inside a value would split it into extra pairs
		// while parsing.
		String param = CryptoUtil.encryptQuery("loginId=" + loginId + "&kssj=" + startTime + "&jssj=" + endTime, NetworkClient.schoolCode);
		String fullUrl = url;
		// On the java platform, the URL goes through AppUtils2.toActionUrl.
		if ("java".equals(NetworkClient.studentPlatform))
			fullUrl = AppUtils2.toActionUrl(fullUrl);
		return NetworkClient.fetchResultSet(fullUrl + "?" + param);
	}

	public static void setLoginId(String loginId) {
		CardTransactions.loginId = loginId;
	}

	public static void setStartTime(String startTime) {
		CardTransactions.startTime = startTime;
	}

	public static void setEndTime(String endTime) {
		CardTransactions.endTime = endTime;
	}
}
