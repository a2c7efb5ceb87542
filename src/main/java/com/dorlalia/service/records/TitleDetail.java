/*
 * Fetches one professional-title record for a user. setCode and setLoginId store the values that
 * query sends as "dm" and "loginId"; both start empty and persist across calls. Demo accounts, or
 * loginState "1", get a canned record chosen by the code. Every other case posts the map,
 * encrypted with the school code, to the staff server.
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
 * 职称信息
 */
public final class TitleDetail {

	private static String code = ""; // 职称代码
	private static String loginId = "";// 登录ID
	private static String url = NetworkClient.staffUrl
			+ "/wap/getZcbgDetail.aspx";

	public static String query() throws IOException {
		String result = "";
		// 演示账号或样例数据模式下返回示例数据
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getAccountId().equals("tea001")) {
			// Code "001" returns the full-professor sample; any other value, including the empty
			// default, returns the associate sample.
			if (code.equals("001")) {
				result = "[{'przw':'教授','prwh':'123','prdw':'教务处',"
						+ "'prrq':'2013-11-28','rq':'1年','prqk':'良好',"
						+ "'jprq':'2014-11-28','jpwh':'321'}]";
			} else {
				result = "[{'przw':'副教授','prwh':'123','prdw':'教务处','prrq':'2013-11-28'," +
						"'rq':'1年','prqk':'良好'," +
						"'jprq':'2014-11-28','jpwh':'321'}]";
			}
		} else {
			if ("java".equals(NetworkClient.staffPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String actionUrl = url;

			// 将要提交到服务器的内容封装成Map
			Map params = new HashMap();
			params.put("loginId", loginId);// 登录ID
			params.put("dm", code);// 职称代码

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

	public static void setLoginId(String id) {
		loginId = id;
	}

}
