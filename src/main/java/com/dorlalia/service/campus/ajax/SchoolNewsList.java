/*
 * Fetches one page of school news, a JSON array as text, for the page set through setPage. It
 * returns a fixed sample for the listed ids or when loginState is "1".
 */
package com.dorlalia.service.campus.ajax;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 通知列表，分页（Cdzy_Tz_Activity；返回 [{fbsj,title,bm,url}]）
 */
public final class SchoolNewsList {
	private static String url = NetworkClient.studentUrl + "/wap/Cdzy_Tz.aspx";
	/**
	 * Starts at "1" and persists across calls until setPage changes it.
	 */
	private static String page = "1";

	public static String getNewsList() throws IOException {
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
			// Page "1" gets the one-item sample, and every other page gets "0".
			return page.equals("1") ? "[{'fbsj':'2013-09-08T09:30','title':'关于国庆节放假的通知','bm':'校办','url':''}]" : "0";
		}
		// For example, page "2" is sent as page=<hex ciphertext of "2">.
		String param = CryptoUtil.encryptQuery("page=" + page, NetworkClient.schoolCode);
		String fullUrl = url;
		if ("java".equals(NetworkClient.studentPlatform))
			fullUrl = AppUtils2.toActionUrl(fullUrl);
		return NetworkClient.fetchResultSet(fullUrl + "?" + param);
	}

	public static void setPage(String page) {
		SchoolNewsList.page = page;
	}
}
