/*
 * Returns the current user's courses and practical sessions as a JSON array string. It needs term
 * and login id to be set first. Sample accounts get a fixed two-entry array. Other users get the
 * service reply for the encoded query.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 获取当前教师的课程和环节信息，需要两个参数 term:学期代码 loginId:用户登录名
 * 
 */
public final class MyCourseTasks {
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/MyCdKc_JxRw.aspx";
	private static String term = "";
	private static String loginId = "";

	public static void setTerm(String term) {
		MyCourseTasks.term = term;
	}

	public static void setLoginId(String loginId) {
		MyCourseTasks.loginId = loginId;
	}

	public static String getMyCourses() throws IOException {
		String courses = null;
		// The sample array is returned when the login name is stu001 or tea001, or when loginState
		// is "1".
		if (UserSession.getLoginName().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.getLoginName().equals("tea001")) {
			courses = "[{'dm':'01','lb':'课程','mc':'[050003]邓小平理论与三个代表概论'},{'dm':'02','lb':'环节','mc':'[000002]物理实验'}]";
		} else {
			// With term 20111 and login t01, the query is xnxq=20111&loginId=t01 before encoding.
			// Unset values are empty.
			String params = "xnxq=" + term + "&loginId=" + loginId;
			params = ParamEncoder.encodeParams(params, NetworkClient.schoolCode);
	        if ("java".equals(NetworkClient.eduPlatform))
	        {
	            // Reassigning the static field makes the conversion persist into later calls.
	            serviceUrl = AppUtils2.toActionUrl(serviceUrl);
	        }
            courses = NetworkClient.requestContent(serviceUrl + "?" + params);
        }
		return courses;
	}
}
