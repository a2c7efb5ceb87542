/*
 * Returns one news item's details as a JSON-like string for the id given to setNewsId. It falls
 * back to a canned item for sample accounts.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;

/**
 * 新闻详细信息,在将要阅读新闻的时候，需要设置新闻的id这个参数
 *
 */
public final class NewsDetail {
	/**
	 * The URL already ends with "?", so the request only appends "tid=" and the id.
	 */
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/edunewsdetail.aspx?";
	private static String newsId = "";

	public static void setNewsId(String newsId) {
		NewsDetail.newsId = newsId;
	}

	public static String getNewsDetail() throws IOException {
		String newsList = null;

		if (UserSession.getLoginName().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.getLoginName().equals("tea001")) {
			newsList = "{'title': '掌上校园新版正式发布','publisher':'教务处','date': '2013-09-05','content': '1、功能更多，支持多个应用系统;2、更稳定。'}";
		} else {
	        if ("java".equals(NetworkClient.eduPlatform))
	        {
	            serviceUrl = AppUtils2.toActionUrl(serviceUrl);
	        }

			// The id is appended as-is, without encoding, and the text is fetched through
			// requestCleanText rather than requestContent.
			newsList = NetworkClient.requestCleanText(serviceUrl + "tid=" + newsId);
		}
		return newsList;
	}
}
