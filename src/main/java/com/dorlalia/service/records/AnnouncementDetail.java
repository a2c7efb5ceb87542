/*
 * Fetches one announcement's content using a code that setCode keeps in a static field, which
 * persists across calls until it is set again. For either demo account ID, or when loginState is
 * "1", query returns fixed sample text. Otherwise it encrypts the code with the school code, posts
 * it to the staff server and returns the reply.
 */
package com.dorlalia.service.records;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 公告内容
 */
public final class AnnouncementDetail {
	/**
	 * Sent as "dm"; stays empty until setCode is called.
	 */
	private static String code = "";
	private static String url = NetworkClient.staffUrl
			+ "/wap/getRsggDetail.aspx";

	public static String query() throws IOException {
		String result = "";
		// 演示账号或样例数据模式下返回示例数据
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getAccountId().equals("tea001")) {
			result = "[{'title':'今日公告','nr':' 内容。。。' ,'sj':'2013-8-7 12:12',"
					+ "'title':'明日公告','nr':'内容。。。' ,'sj':'2013-11-28 13:13'}]";
		} else {

			if ("java".equals(NetworkClient.staffPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String actionUrl = url;

			// 将要提交到服务器的内容封装成Map
			Map params = new HashMap();
			params.put("dm", code);// 公告代码

			// 将要提交到服务器的参数设置到存放要发送的地址参数对象中
			String param = CryptoUtil.encrypt(params,
					NetworkClient.schoolCode);
			result = NetworkClient.postResultSet(actionUrl, param);
		}
		return result;
	}

	public static void setCode(String id) {
		code = id;
	}
}
