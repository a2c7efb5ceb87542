/*
 * Fetches a student's grant records for one school year: setYear and setLoginId fill static fields
 * shared by all callers, and fetch encrypts them as "xn=<year>&loginId=<id>" with the school code,
 * so both setters must run first.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 获取学生某学年的助学金
 */
public final class ScholarshipRecordFetcher {
	/**
	 * Read from NetworkClient.studentUrl once, at class load.
	 */
	private static String url = NetworkClient.studentUrl + "/wap/MyZxj.aspx";
	private static String year = "";
	private static String loginId = "";

	public static String fetch() throws IOException {
		// Returns a fixed one-record sample without any request for the ids "stu001" and "tea001",
		// or when loginState is "1".
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
			return "[{'zxjmc':'国家助学金','je':'3000.00'}]";
		}
		String param = CryptoUtil.encryptQuery("xn=" + year + "&loginId=" + loginId, NetworkClient.schoolCode);
		String fullUrl = url;
		if ("java".equals(NetworkClient.studentPlatform))
			fullUrl = AppUtils2.toActionUrl(fullUrl);
		return NetworkClient.fetchResultSet(fullUrl + "?" + param);
	}

	public static void setYear(String year) {
		ScholarshipRecordFetcher.year = year;
	}

	public static void setLoginId(String loginId) {
		ScholarshipRecordFetcher.loginId = loginId;
	}
}
