/*
 * Looks up the class list for one teaching class code. Callers first set year, term and teaching
 * class code through the static setters, then call getAdminClasses. That method either returns a
 * fixed sample JSON string or appends the encoded query to the service URL and returns
 * NetworkClient's reply.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 根据授课班级代码获取对应的行政班级信息，需要传入3个参数
 * 
 */
public final class ClassesByTeachingClass {
	/**
	 * Built once, when the class is initialized, so it keeps whatever NetworkClient.eduUrl held at
	 * that moment.
	 */
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/getxzbjbyskbj.aspx";
	private static String year = "";
	private static String term = "";
	private static String teachingClassCode = "";

	public static void setYear(String year) {
		ClassesByTeachingClass.year = year;
	}

	public static void setTerm(String term) {
		ClassesByTeachingClass.term = term;
	}

	public static void setTeachingClassCode(String teachingClassCode) {
		ClassesByTeachingClass.teachingClassCode = teachingClassCode;
	}

	public static String getAdminClasses() throws IOException {
		String adminClasses = null;

		// `|` binds tighter than `||`, so this reads (login name is "stu001" or loginState is "1")
		// or login name is "tea001". Both of the first two checks are evaluated.
		if (UserSession.getLoginName().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.getLoginName().equals("tea001")) {
			adminClasses = "{xzbjstr:{kc:'[050003]邓小平理论与三个代表概论',skbjdm:'050003-002',hbrs:'80',detail:[{nj:'2009',zymc:'美术学',bjmc:'美术学09-1班'},{nj:'2009',zymc:'美术学',bjmc:'美术学09-2班'}]}}";
		} else {

			// Any field whose setter was not called is sent as an empty string. For example, year
			// 2011, term 1 and code 050003-002 give xn=2011&xq=1&skbjdm=050003-002 before
			// encoding.
			String params = "xn=" + year + "&xq=" + term + "&skbjdm="
					+ teachingClassCode;
			params = ParamEncoder.encodeParams(params, NetworkClient.schoolCode);
	        if ("java".equals(NetworkClient.eduPlatform))
	        {
	            // This overwrites the shared static URL, so every later call starts from the
	            // converted value and passes it through toActionUrl again.
	            serviceUrl = AppUtils2.toActionUrl(serviceUrl);
	        }
			adminClasses = NetworkClient.requestContent(serviceUrl + "?" + params);
		}
		return adminClasses;
	}

}
