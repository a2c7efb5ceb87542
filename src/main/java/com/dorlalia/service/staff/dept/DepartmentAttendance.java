/*
 * Returns a unit's attendance summary for one month as a JSON string. Callers set the unit code
 * and month first with setDeptCode and setMonth; both are static fields shared by all callers and
 * default to empty. For "stu001", "tea001" or loginState "1" it returns one sample row of counts;
 * otherwise it encrypts bmdm and ny with the school code and POSTs them to getBmydkq.aspx.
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
 * 查询单位的考勤信息类
 * 
 * 
 */
public final class DepartmentAttendance {
	private static String deptCode = "";

	/**
	 * Sent unchanged as ny, so its format is whatever the caller passes to setMonth.
	 */
	private static String month = "";

	/**
	 * 返回单位的考勤信息URL.
	 */
	private static String attendanceUrl = NetworkClient.staffUrl + "/wap/getBmydkq.aspx";

	/**
	 * 查询某个单位的考勤信息
	 * 
	 * @return 返回该单位的考勤信息
	 */
	public static String queryAttendance() throws IOException {

		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		boolean flag2 = UserSession.current.getLoginId().equals("tea001");
		String json = null;
		if (flag | flag2) {
			/** 单位考勤信息，json格式为{'kqrs':'应到人数','qqrs':'缺勤人数','bj':'病假('天数')','sj':'事假('天数')','cj':'产假('天数')','kg':'旷工('天数')','tz':'调休('天数')','cz':'出差('天数')','qt':'其他(天数)','ps':'陪产(天数)','sx':'婚假(天数)','fdgj':'丧假/法定假(天数)'} **/
			json = "[{'kqrs':'100','qqrs':'90','bj':'3','sj':'4','cj':'5','kg':'6','tz':'7','cz':'8','qt':'9','ps':'10','sx':'11','fdgj':'12'}]";
		} else {
			if ("java".equals(NetworkClient.staffPlatform)) {
				attendanceUrl = AppUtils2.toActionUrl(attendanceUrl);
			}

			// 构造参数
			String actionUrl = attendanceUrl;
			Map parameters = new HashMap();
			// Both values come from static fields, so a call made before the setters sends empty
			// strings.
			parameters.put("bmdm", deptCode);
			parameters.put("ny", month);

			String psdUrl = CryptoUtil.encryptParams(parameters, NetworkClient.schoolCode);

			// 调用接口
			json = NetworkClient.postResultSet(actionUrl, psdUrl);
		}
		return json;
	}

	public static void setDeptCode(String deptCode) {
		DepartmentAttendance.deptCode = deptCode;
	}

	public static void setMonth(String month) {
		DepartmentAttendance.month = month;
	}
}
