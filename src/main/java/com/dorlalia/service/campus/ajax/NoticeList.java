package com.dorlalia.service.campus.ajax;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 新闻列表，分页（Cdzy_Xw_Activity；返回 [{fbsj,title,bm,url}]）
 */
public final class NoticeList {
	private static String url = NetworkClient.studentUrl + "/wap/Cdzy_Xw.aspx";
	/**
	 * The page number is held as text and starts at "1". It keeps its last value across calls
	 * until setPage changes it.
	 */
	private static String page = "1";

	/**
	 * Fetches one page of notices, a JSON array as text, for the page set through setPage. Outside
	 * the sample branch, the page number is encrypted with the school code.
	 */
	public static String getNoticeList() throws IOException {
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
			// In the sample branch, only page "1" gets a list and any other page gets "0".
			return page.equals("1") ? "[{'fbsj':'2013-09-10T08:00','title':'我校举行新生开学典礼','bm':'宣传部','url':''}]" : "0";
		}
		String param = CryptoUtil.encryptQuery("page=" + page, NetworkClient.schoolCode);
		String fullUrl = url;
		// On the java platform, the URL goes through AppUtils2.toActionUrl.
		if ("java".equals(NetworkClient.studentPlatform))
			fullUrl = AppUtils2.toActionUrl(fullUrl);
		return NetworkClient.fetchResultSet(fullUrl + "?" + param);
	}

	public static void setPage(String page) {
		NoticeList.page = page;
	}
}
