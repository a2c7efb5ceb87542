/*
 * Returns one employee's monthly attendance as a JSON string. Callers set loginId and month
 * through the setters first, because queryAttendance reads them from static fields shared by all
 * callers. For "stu001", "tea001" or loginState "1" it returns a one-row sample for month
 * "2013-11" and a two-row sample for any other month. Otherwise it encrypts loginId and ny with
 * the school code and POSTs them to getGrydkq.aspx.
 */
package com.dorlalia.service.staff.dept;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 查询人员考勤信息业务
 * 
 */
public final class StaffAttendance {
	private static String loginId = "";

	private static String month = "";

	/**
	 * 返回人员考勤信息URL.
	 */
	private static String staffAttendanceUrl = NetworkClient.staffUrl + "/wap/getGrydkq.aspx";

	/**
	 * 查询职工的考勤信息
	 * 
	 * @return 返回该职工的考勤信息
	 */
	public static String queryAttendance() throws IOException {

		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		boolean flag2 = UserSession.current.getLoginId().equals("tea001");
		String json = null;
		if (flag | flag2) {
			/** 职工考勤信息，json格式为{'qq':'缺勤('缺勤'/'√')','bj':'病假('天数')','sj':'事假('天数')','cj':'产假('天数')','kg':'旷工('天数')','tz':'调休('天数')','cz':'出差('天数')','qt':'其他(天数)','ps':'陪产(天数)','sx':'婚假(天数)','fdgj':'丧假/法定假(天数)'} **/
			if (month.equals("2013-11")) {
				json = "[{'qq':'√','bj':'3','sj':'4','cj':'5','kg':'6','tz':'7','cz':'8','qt':'9','ps':'10','sx':'11','fdgj':'12'}]";
			} else {
				json = "[{'qq':'√','bj':'5','sj':'7','cj':'5','kg':'6','tz':'7','cz':'8','qt':'9','ps':'10','sx':'11','fdgj':'12'},{'qq':'√','bj':'7','sj':'7','cj':'5','kg':'6','tz':'7','cz':'8','qt':'9','ps':'10','sx':'11','fdgj':'12'}]";
			}
		} else {
			if ("java".equals(NetworkClient.staffPlatform)) {
				staffAttendanceUrl = AppUtils2.toActionUrl(staffAttendanceUrl);
			}

			// 构造参数
			String actionUrl = staffAttendanceUrl;
			Map parameters = new HashMap();
			parameters.put("loginId", loginId);
			// The month is sent under the key ny alongside loginId, and both are read from the
			// static fields.
			parameters.put("ny", month);

			String psdUrl = CryptoUtil.encryptParams(parameters, NetworkClient.schoolCode);

			// 调用接口
			json = NetworkClient.postResultSet(actionUrl, psdUrl);
		}
		return json;
	}

	public static void setLoginId(String loginId) {
		StaffAttendance.loginId = loginId;
	}

	/**
	 * Takes effect on the next queryAttendance call.
	 */
	public static void setMonth(String month) {
		StaffAttendance.month = month;
	}
}
