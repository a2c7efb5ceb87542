/*
 * Returns a student's year-term list as a JSON string. For the login ids "stu001" or "tea001", or
 * when loginState is "1", it returns four fixed entries. Otherwise it encrypts "loginId=" plus the
 * given id with the school code through CryptoUtil.encryptQuery, appends the result after "?", and
 * fetches it with NetworkClient.fetchResultSet.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 查询某个学生的学籍信息业务
 * 
 * 
 */
public final class EnrollmentStatusQuery {
	/**
	 * 返回学籍学年学期信息URL.
	 */
	private static String enrollmentUrl = NetworkClient.studentUrl + "/wap/GetXnxq_Xjzt.aspx";

	/**
	 * 查询某个学生的学籍信息
	 * 
	 * 
	 * @param loginId
	 *            ：登录用户名
	 * @return 返回该学生的学籍信息，json格式为 [{dm:'学年学期',mc:'学年学期'},...]
	 */
	public static String queryEnrollmentStatus(String loginId) throws IOException {
		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		boolean flag2 = UserSession.current.getLoginId().equals("tea001");
		String json = null;
		if (flag | flag2) {
			// Each code joins a year with a term digit; for example "20131" is the second term of
			// 2013-2014, the same scheme AcademicTermList uses.
			json = "[{dm:'20130',mc:'2013-2014学年第一学期'},{dm:'20131',mc:'2013-2014学年第二学期'},{dm:'20120',mc:'2012-2013学年第一学期'},{dm:'20121',mc:'2012-2013学年第二学期'}]";
		} else {
			// 构造参数
			String params = CryptoUtil.encryptQuery("loginId=" + loginId, NetworkClient.schoolCode);

			String payLoad = null;
			if ("java".equals(NetworkClient.studentPlatform)) {
				enrollmentUrl = AppUtils2.toActionUrl(enrollmentUrl);
			}
			payLoad = enrollmentUrl + "?" + params;

			// 调用接口
			json = NetworkClient.fetchResultSet(payLoad);

		}

		return json;
	}
}
