/*
 * Returns the student roster for a teaching class code as a JSON array string. Each entry carries
 * class name, student number and name. The code must be set through setTeachingClassCode before
 * getStudentNames is called.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 根据教学班级代码获取学生名单，列表中的内容包含行政班级、学号和姓名
 * 
 */
public final class StudentNameList {
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/MySkbjxsmc.aspx";
	/**
	 * This defaults to "". It stays set across calls because it is static.
	 */
	private static String teachingClassCode = "";

	public static void setTeachingClassCode(String teachingClassCode) {
		StudentNameList.teachingClassCode = teachingClassCode;
	}

	public static String getStudentNames() throws IOException {
		String studentNameList = null;

		if (UserSession.getLoginName().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.getLoginName().equals("tea001")) {
			studentNameList = "[{yhxh:'11111506',bjmc:'计算机01班',xm:'陈晓东'},{yhxh:'11111507',bjmc:'计算机01班',xm:'刘海峰'}]";
		} else {

			// For code 050003-002, the query is skbj=050003-002 before encoding with the school
			// code.
			String params = "skbj=" + teachingClassCode;
			params = ParamEncoder.encodeParams(params, NetworkClient.schoolCode);
	        if ("java".equals(NetworkClient.eduPlatform))
	        {
	            serviceUrl = AppUtils2.toActionUrl(serviceUrl);
	        }
			// This goes through fetchResultSet rather than requestContent. The static URL it uses
			// may already have been converted on an earlier call.
			studentNameList = NetworkClient.fetchResultSet(serviceUrl + "?" + params);
		}
		return studentNameList;
	}
}
