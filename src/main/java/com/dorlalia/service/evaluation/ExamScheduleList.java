/*
 * Requests the terms and their exam rounds for a user from the edu server, or returns a one-term
 * sample for demo logins. It works like the evaluation request: the static user id and password
 * are set through the setters first, then encoded and posted.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class ExamScheduleList {
	private final static String examScheduleUrl = NetworkClient.eduUrl
			+ "/wap/GetXnXqKsLc.aspx";
	private static String userId;
	private static String password;

	static {
		userId = "";
		password = "";
	}


	/**
	 * The sample holds one xnxq entry whose kslc list has two rounds, each given by lcdm and lcmc.
	 */
	public static String getExamSchedule() throws IOException {

		// demo accounts get built-in sample data
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001"))
			return "{xnxq:[{dm:'20111',mc:'2011-2012学年第二学期',"
			+"kslc:[{lcdm:'2011102',lcmc:'2011-2012学年第二学期期末统考'},"
			+"{lcdm:'2011101',lcmc:'2011-2012学年第二学期开学补考'}]}]}";
		String url = examScheduleUrl;
		if ("java".equals(NetworkClient.eduPlatform)) {
			url = AppUtils2.toActionUrl(url);
		}
		// The same userID/passWD pair as the evaluation request, encoded with the school code and
		// posted as text.
		String param = "userID=" + userId + "&passWD=" + password;
		param = ParamEncoder.encodeParams(param, NetworkClient.schoolCode);

		return NetworkClient.postText(url, param);
	}

	public static void setUserId(String userId) {
		ExamScheduleList.userId = userId;
	}

	public static void setPassword(String password) {
		ExamScheduleList.password = password;
	}
}
