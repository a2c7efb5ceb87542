/*
 * Queries the user's selection-result statistics. In demo mode it returns a one-field sample, and
 * otherwise it posts the stored user id and xh to the server. Both values are static and are set
 * through their setters before loadStatistics, or empty strings are sent.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取选课结果统计
 * 
 */
public final class SelectionResultStats {
	private static String userId = "", sellType = "", majorCode = "", xh = "";
	private static String url = NetworkClient.eduUrl
			+ "/wap/Tjzxjg_wsxk.aspx";

	/**
	 * 查询用户选课结果，返回json格式的字符串
	 * 
	 * @return 返回json格式的字符串
	 * @throws IOException
	 */
	public static String loadStatistics() throws IOException {
		String result = null;

		// stu001、tea001 账号或 loginState 为 "1" 时直接返回{'txjg':'0'}
		if ((UserSession.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1"))
				|| UserSession.getUserId().equals("tea001")) {
			// This is a minimal fixed reply, and no request is made.
			result = "{'txjg':'0'}";
		} else {
			// 从服务器获取真实数据
			String realUrl = "java".equals(NetworkClient.eduPlatform)?
					AppUtils2.toActionUrl(url):url;
			
			// Only userid and xh are posted here.
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", userId);
			params.put("xh", xh);
			result = NetworkClient.postText(realUrl, params);
		}
		return result;
	}

	/**
	 * 设置用户id
	 * 
	 * @param userId
	 */
	public static void setUserId(String userId) {
		SelectionResultStats.userId = userId;
	}

	/**
	 * 设置学号
	 * 
	 * @param xh
	 */
	public static void setXh(String xh) {
		SelectionResultStats.xh = xh;
	}

}
