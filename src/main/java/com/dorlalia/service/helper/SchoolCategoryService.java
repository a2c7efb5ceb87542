/*
 * Loads category data from the mp server's wap controller as raw text; the type parameter lives in
 * shared static state, so setType must run before loadCategories.
 */
package com.dorlalia.service.helper;

import com.dorlalia.util.NetworkClient;

import java.io.IOException;

/**
 * 校园助手 加载类目信息
 */
public final class SchoolCategoryService {

	 
	private static String url = NetworkClient.mpServerUrl + "/wap/wapController.jsp?";

	private static String type = "";

	private static String mine = "xnzy";

	public static String loadCategories() throws IOException {

		String result = "";

		StringBuilder urlBuilder = new StringBuilder(url);
		// With mine set to xnzy, the action parameter reads xnzy_xzgxzy.
		urlBuilder.append("action=").append(mine).append("_xzgxzy");
		urlBuilder.append("&type=").append(type);

		result = NetworkClient.requestContent(urlBuilder.toString());
		return result;
	}

	public static void setType(String type) {
		SchoolCategoryService.type = type;
	}

}
