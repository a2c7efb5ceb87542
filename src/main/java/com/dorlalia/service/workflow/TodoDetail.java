/*
 * Fetches the header of one item, chosen by the code stored through setCode, for the login id
 * stored through setLoginId. Canned data picks one of two fixed entries by code. Otherwise the
 * code goes out as "dm", the query is encoded when access is allowed, and the reply comes from
 * NetworkClient.fetchResultSet.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class TodoDetail {
	private static String detailUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/GetDbgzDetail.aspx?");
	private static String loginId = "";
	/**
	 * Compared with equals in the canned branch, so it must not be null when the canned-data
	 * condition holds.
	 */
	private static String code = "";

	public static void setLoginId(String loginId) {
		TodoDetail.loginId = loginId;
	}

	public static void setCode(String code) {
		TodoDetail.code = code;
	}

	public static String getDetail() throws IOException {
		// *******************************************************
		// *** DIRECT RETURN MOCKUP DATA IF NECCESSARY ***
		// *******************************************************
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccountId().equals("tea001"))
		//test -------此处拦截“测试”学生账号，阻止访问服务器，统一测试帐号为stu001
		{
			// 请假单
			if (TodoDetail.code.equals("1367")) {
				// Only code "1367" gets this entry with state '1'; every other code, empty
				// included, gets the second entry with state '0'.
				return "[{'bt':'请假单','gzlc':'职工请假单','zfr':'赵一鸣','zfsj':'2014-2-17 10:45:33','state':'1'}]";
			}
			// 购置设备申请
			else {
				return "[{'bt':'购置设备申请','gzlc':'购置设备','zfr':'赵一鸣','zfsj':'2014-2-17 11:31:48','state':'0'}]";
			}
		}
		

		// ******************************
		// ***** INITIATE REQUEST *****
		// ******************************
		if("java".equals(NetworkClient.oaPlatform)){
			detailUrl = AppUtils2.toActionUrl(detailUrl);
		}
		String param = "loginId=" + TodoDetail.loginId + "&dm=" + TodoDetail.code;
		if (AppUtils2.isAccessAllowed()) {
			param = ParamEncoder.encodeQuery(param);
		}

		return NetworkClient.fetchResultSet(detailUrl + param);
	}
}
