/*
 * Fetches volunteer categories from the WAP controller by appending action=xnzy_type to the base
 * URL, with no fixed-data branch and no encryption.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.util.NetworkClient;

import java.io.IOException;

/**
 * 查询志愿者类别
 * 
 * 
 */
public final class VolunteerTypeQuery {

	/**
	 * WAP接口URL.
	 */
	private static String wapBaseUrl = NetworkClient.mpServerUrl + "/wap/wapController.jsp?";

	/**
	 * 查询志愿者类别
	 * 
	 * 
	 * @return 返回志愿者类别，json格式为[{dm:'类别代码'，mc:"类别名称"},...] 例如：[{dm:'001',mc:'教学辅助类'},{dm:'002',mc:'宣传类'}]
	 */
	public static String queryVolunteerTypes() throws IOException {
		// 构造参数
		String action = "action=xnzy_type";

		// The base URL already ends in "?", so the action forms the whole query string.
		String jsonString = NetworkClient.requestContent(wapBaseUrl + action);
		return jsonString;
	}
}
