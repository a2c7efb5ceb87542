/*
 * Fetches one education record for a user. setLoginId and setCode store the values that query
 * sends as "loginId" and "dm", so they must be set before calling and they remain for later calls.
 * Demo accounts, or loginState "1", get a canned record chosen by the code; every other case posts
 * the encrypted map to the staff server and returns its reply.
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
 * 学历信息
 */
public final class EducationRecordDetail {

	private static String loginId = "";// 登录ID
	private static String code = "";// 学历代码

	private static String url = NetworkClient.staffUrl
			+ "/wap/getXlbgDetail.aspx";

	public static String query() throws IOException {
		String result = "";
		// 演示账号或样例数据模式下返回示例数据
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getAccountId().equals("tea001")) {
			// Code "001" yields the graduate-level sample; any other code, including the empty
			// default, yields the undergraduate one.
			if (code.equals("001")) {
				result = "[{'xl':'研究生','byxx':'示例大学','sxzy':'计算机科学与技术',"
						+ "'rxrq':'2011-11-28','byrq':'2015-12-30',"
						+ "'xxxs':'高等学校(学历教育)','xxfs':'业余','xz':'4'}]";

			} else {
				result = "[{'xl':'本科','byxx':'示例大学','sxzy':'计算机科学与技术',"
						+ "'rxrq':'2007-11-28','byrq':'2011-09-30',"
						+ "'xxxs':'高等学校(学历教育)','xxfs':'业余','xz':'4'}]";
			}
		} else {
			if ("java".equals(NetworkClient.staffPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String actionUrl = url;

			// 将要提交到服务器的内容封装成Map
			Map params = new HashMap();
			params.put("loginId", loginId);// 登录ID
			params.put("dm", code);// 学历代码

			// 将要提交到服务器的参数设置到存放要发送的地址参数对象中
			String param = CryptoUtil.encrypt(params,
					NetworkClient.schoolCode);
			result = NetworkClient.postResultSet(actionUrl, param);
		}
		return result;
	}

	public static void setLoginId(String id) {
		loginId = id;
	}

	public static void setCode(String id) {
		code = id;
	}
}
