/*
 * Returns the news list as a JSON-like string. It takes no parameters and gives sample accounts a
 * fixed one-item list.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;

/**
 * 资讯列表
 *
 */
public final class NewsList {
	// 获取资讯的url
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/edunews.aspx";

	public static String getNewsList() throws IOException {
		String newsList = null;

		if (UserSession.getLoginName().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.getLoginName().equals("tea001")) {
			newsList = "{news:[{newid:'15',title:'校园信息门户与原教务动态实现对接',date:'2014-04-03 16:19:22'}]}";
		} else {
			// Working on a local copy leaves the static URL unchanged between calls.
			String urlMethod = serviceUrl;
	        
	        if ("java".equals(NetworkClient.eduPlatform))
	        {
	            urlMethod = AppUtils2.toActionUrl(urlMethod);
	        }
	        
			// The call is sent with no query string at all.
			newsList = NetworkClient.requestContent(urlMethod);
		}
		return newsList;
	}
}
