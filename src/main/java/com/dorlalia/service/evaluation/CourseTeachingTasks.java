/*
 * Fetches the teaching-task records for one course or practical session as a JSON array string.
 * Term, course code and login id are held in static fields set beforehand. The sample-account
 * branch replaces those fields with fixed values and returns a canned array. Every other call
 * encodes the three values with the school code and requests the service URL.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 教务管理中单个课程或环节的教学任务详细信息，需要用到3个参数，返回的json串是一个数组
 *
 */
public final class CourseTeachingTasks {
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/GetSingleCdKc_JxRw.aspx";
	private static String loginId = "";
	private static String term = "";
	private static String courseCode = "";

	public static void setLoginId(String loginId) {
		CourseTeachingTasks.loginId = loginId;
	}

	public static void setTerm(String term) {
		CourseTeachingTasks.term = term;
	}

	public static void setCourseCode(String courseCode) {
		CourseTeachingTasks.courseCode = courseCode;
	}

	public static String getCourseTeachingTasks() throws IOException {
		String teachingTasks = null;
		if (UserSession.getLoginName().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getLoginName().equals("tea001")) {
			// demo
			term = "20111";
			// Together with the term assignment just above, these overwrite the values from the
			// setters. They stay in effect for later calls until the setters run again.
			courseCode = "050003";
			loginId = "1959033";

			String params = "xnxq=" + term + "&dm=" + courseCode + "&loginId="
					+ loginId;
			params = ParamEncoder.encodeParams(params, NetworkClient.schoolCode);
			// The result is a fixed one-element array and does not depend on the parameters.
			teachingTasks = "[{cddw:'教育学院',mc:'[050003]邓小平理论与三个代表概论',lb:'课程',xf:'1.0',sumxs:'16.0',jsxs:'16.0',syxs:'0',sjxs:'0',qtxs:'0',zxs:'1.0',zs:'1-16',dsz:'',skfs:'讲授',skbj:'[002](80)',skbjdm:'050003-002'}]";
		}else{	
			// The key order is xnxq, dm, loginId. For example, term 20111, code 050003 and login
			// 1959033 give xnxq=20111&dm=050003&loginId=1959033.
			String params = "xnxq=" + term + "&dm=" + courseCode + "&loginId="
					+ loginId;
			params = ParamEncoder.encodeParams(params, NetworkClient.schoolCode);
	        if ("java".equals(NetworkClient.eduPlatform))
	        {
	            // This replaces the static URL for all later calls, not just this one.
	            serviceUrl = AppUtils2.toActionUrl(serviceUrl);
	        }
			teachingTasks = NetworkClient.requestContent(serviceUrl + "?" + params);
		}
		return teachingTasks;
	}
}
