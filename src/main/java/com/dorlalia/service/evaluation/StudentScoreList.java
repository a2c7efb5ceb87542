/*
 * Returns the students and scores of one teaching class as a JSON array string. Year, term part,
 * login id, course code and teaching class code must all be set first. Unlike the query-string
 * lookups, this one encrypts the parameter string with the school code and passes it to
 * postResultSet separately from the URL.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 获取授课班级的学生名单及成绩，需要用到5个参数，返回的json串是列表格式
 * 
 */
public final class StudentScoreList {
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/MySdkc_Xsmc.aspx";
	private static String year = "";
	private static String termPart = "";
	private static String loginId = "";
	private static String courseCode = "";
	private static String teachingClassCode = "";

	public static void setYear(String year) {
		StudentScoreList.year = year;
	}

	public static void setTermPart(String termPart) {
		StudentScoreList.termPart = termPart;
	}

	public static void setLoginId(String loginId) {
		StudentScoreList.loginId = loginId;
	}

	public static void setCourseCode(String courseCode) {
		StudentScoreList.courseCode = courseCode;
	}

	public static void setTeachingClassCode(String teachingClassCode) {
		StudentScoreList.teachingClassCode = teachingClassCode;
	}

	public static String getStudentScores() throws IOException {
		String result = null;

		if (UserSession.getLoginName().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.getLoginName().equals("tea001")) {
			result = "[{'yhxh':'11011041','xm':'[11011041]赵一鸣','bjmc':'[2011010102]教育学11-2班','cj':'83.00'},{'yhxh':'11011042','xm':'[11011042]孙立新','bjmc':'[2011010102]教育学11-2班','cj':'80.00'}]";
		} else {
			// A local copy is converted, so the shared field stays in its original form.
			String urlMethod = serviceUrl;
	        if ("java".equals(NetworkClient.eduPlatform))
	        {
	            urlMethod = AppUtils2.toActionUrl(urlMethod);
	        }
			// The order is xn, xq_m, loginId, kcdm, skbjdm. For example, 2011, 1, t01, 050003 and
			// 050003-002 give xn=2011&xq_m=1&loginId=t01&kcdm=050003&skbjdm=050003-002.
			String params = "xn=" + year + "&xq_m=" + termPart + "&loginId="
					+ loginId + "&kcdm=" + courseCode + "&skbjdm="
					+ teachingClassCode;
			// This uses encryptWithKey, not the encodeParams used by the GET-style lookups.
			params = ParamEncoder.encryptWithKey(params, NetworkClient.schoolCode);
			// The encrypted string is passed as its own argument instead of being appended to the
			// URL.
			result = NetworkClient.postResultSet(urlMethod, params);
		}
		return result;
	}
}
