/*
 * Fetches library borrowing records for the loginId set beforehand. It returns a fixed sample with
 * one borrowed book for the listed ids or when loginState is "1". Otherwise it sends the encrypted
 * id to the student server.
 */
package com.dorlalia.service.campus.ajax;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 图书借阅信息（返回 {resultSet:{jys,dqwghs,jyxxxx:[{sm,jysj,dqsj}]}}）
 */
public final class TsRecordQuery {
	/**
	 * Built once at class load from NetworkClient.studentUrl.
	 */
	private static String url = NetworkClient.studentUrl + "/wap/Cdzy_Tsjy.aspx";
	private static String loginId = "";

	public static String getRecords() throws IOException {
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
			return "{'resultSet':{'jys':'1','dqwghs':'0','jyxxxx':[{'sm':'数据结构','jysj':'2013-09-10','dqsj':'2013-10-10'}]}}";
		}
		String param = CryptoUtil.encryptQuery("loginId=" + loginId, NetworkClient.schoolCode);
		String fullUrl = url;
		// On the java platform, the URL goes through AppUtils2.toActionUrl.
		if ("java".equals(NetworkClient.studentPlatform))
			fullUrl = AppUtils2.toActionUrl(fullUrl);
		return NetworkClient.fetchResultSet(fullUrl + "?" + param);
	}

	public static String query() throws IOException {
		return getRecords();
	}

	/**
	 * setPersonCode and setUserId both write loginId, so the later call wins.
	 */
	public static void setPersonCode(String personCode) {
		loginId = personCode;
	}

	public static void setUserId(String userId) {
		loginId = userId;
	}
}
