/*
 * Fetches one person's attendance for a month. setLoginId and setYearMonth store the values that
 * query posts as "loginId" and "ny", and they stay set for later calls. In sample mode the canned
 * answer depends first on the school code and then on the month; otherwise the encrypted map goes
 * to the staff server.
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
 * 个人考勤
 */
public final class PersonalAttendance {

	private static String loginId = "";
	private static String yearMonth = "";

	private static String url = NetworkClient.staffUrl + "/wap/getGrkq.aspx";

	public static String query() throws IOException {
		String result = "";

		// 演示账号或样例数据模式下返回示例数据
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getAccountId().equals("tea001")) {

			// This school code takes precedence over the month and returns a single record of
			// counts instead of dated entries.
			if (NetworkClient.schoolCode.equals("12714")) {
				result = "[{'ycq':'1','scq':'2','bj':'3','sj':'4','cj':'5','kg':'6','tz':'7','cz':'8','qt':'9','ps':'10','sx':'11','fdgj':'12'}]";
			}
			else
			{
			// Only "2013-11" gets the November sample; anything else gets the December one.
			if (yearMonth.equals("2013-11")){
				result = "[{'rq':'2013-11-03','kqmc':'病假' },{'rq':'2013-11-04','kqmc':'迟到'}]";
			} else {
				result = "[{'rq':'2013-12-03','kqmc':'请假' },{'rq':'2013-12-04','kqmc':'迟到'}]";
			}
			}

		} else {

			if ("java".equals(NetworkClient.staffPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String actionUrl = url;

			// 将要提交到服务器的内容封装成Map
			Map params = new HashMap();
			params.put("loginId", loginId);// 登录ID
			params.put("ny", yearMonth);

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

	public static void setYearMonth(String id) {
		yearMonth = id;
	}

}
