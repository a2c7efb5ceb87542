/*
 * Returns a student's academic years as a JSON string of dm/mc rows. For "stu001", "tea001" or
 * loginState "1" it returns two sample years; otherwise it encrypts "loginId=" plus the id with
 * the school code and sends it as the query string to GetXn_Xjzt.aspx.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 查询学籍信息
 * 
 * 
 */
public final class TermStatusQuery {
	/**
	 * 返回学籍学年信息URL.
	 */
	private static String termStatusUrl = NetworkClient.studentUrl + "/wap/GetXn_Xjzt.aspx";

	/**
	 * 查询学年信息
	 * 
	 * 
	 * @param loginId
	 *            :登录用户名
	 * @return 返回该学年信息，json格式为 [{dm:'学年代码',mc:'学年名称'},...]
	 */
	public static String queryTermStatus(String loginId) throws IOException {
		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		boolean flag2 = UserSession.current.getLoginId().equals("tea001");
		String json = null;
		if (flag | flag2) {
			json = "[{dm:'2012',mc:'2013-2013学年'},{dm:'2013',mc:'2013-2014学年'}]";
		} else {
			// 构造参数
			String params = CryptoUtil.encryptQuery("loginId=" + loginId, NetworkClient.schoolCode);

			String payLoad = null;
			// On the java platform the converted URL replaces the static field's value, and later
			// calls read that same field.
			if ("java".equals(NetworkClient.studentPlatform)) {
				termStatusUrl = AppUtils2.toActionUrl(termStatusUrl);
			}
			payLoad = termStatusUrl + "?" + params;

			// 调用接口
			json = NetworkClient.fetchResultSet(payLoad);
		}
		return json;
	}
}
