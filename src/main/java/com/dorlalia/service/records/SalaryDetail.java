/*
 * Fetches pay details for one month and pay batch. Four setters fill static fields that query
 * sends as loginId, ny, ztdm and ffpcdm; each starts empty and keeps its last value between calls.
 * Sample mode returns fixed gross and deduction subtotals whatever the fields hold; otherwise the
 * encrypted map is posted to the staff server.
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
 * 工资详细信息
 */
public final class SalaryDetail {
	// 登录ID
	private static String loginId = "";
	// 查询的年月
	private static String yearMonth = "";
	// 状态代码
	private static String statusCode = "";
	// 发放批次代码
	private static String ffpcCode = "";

	private static String url = NetworkClient.staffUrl + "/wap/getLzxx.aspx";

	public static String query() throws IOException {
		String result = "";
		// 是否为演示账号
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getAccountId().equals("tea001")) {
			result = "[{'name':'应发小计','value':'100.00元'},{'name':'应扣小计','value':'10.00元'}]";
		} else {
			if ("java".equals(NetworkClient.staffPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String actionUrl = url;
			// 将要提交到服务器的内容封装成Map
			Map params = new HashMap();
			params.put("loginId", loginId);// 登录ID
			params.put("ny", yearMonth);// 年月
			params.put("ztdm", statusCode);// 状态代码
			params.put("ffpcdm", ffpcCode);// 发放批次代码

			// 将要提交到服务器的参数设置到存放要发送的地址参数对象中
			String param = CryptoUtil.encrypt(params,
					NetworkClient.schoolCode);

			// An IOException from the post propagates to the caller; no fallback is tried.
			result = NetworkClient.postResultSet(actionUrl, param);

		}
		return result;
	}

	public static void setLoginId(String id) {
		loginId = id;
	}

	public static void setYearMonth(String date) {
		yearMonth = date;
	}

	public static void setStatusCode(String id) {
		statusCode = id;
	}

	public static void setFfpcCode(String date) {
		ffpcCode = date;
	}

}
