/*
 * Fetches the terms and evaluation rounds available to the user as JSON-like text. Callers set
 * credentials and user type through the static setters, then call getTermList. For a live session
 * it posts to the server; for a demo session it returns fixed sample text. The fields are static
 * and shared by every caller.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

public final class EvalTermList {
	/**
	 * Captured once at class initialisation from NetworkClient.eduUrl.
	 */
	private static String baseUrl = NetworkClient.eduUrl;
	private static String userId = "";
	private static String password = "";
	/**
	 * Picks the endpoint; anything but "STU", the empty default included, goes to the teacher
	 * endpoint.
	 */
	private static String userType = "";

	/**
	 * Uses the same demo test and platform rewrite as CourseEvaluation.getCourses; for a live
	 * session the reply from postText is returned, and any IOException propagates.
	 */
	public static String getTermList() throws IOException {
		String result = "";
		// Demo accounts (or loginState "1") get built-in sample data instead of a server request
		boolean flag = UserSession.getLoginName().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.getLoginName().equals("tea001");
		if (!flag) {
			String url = "";
			if ("STU".equals(userType)) {
				url = baseUrl + "/wap/GetWsPjLcLx.aspx";
			} else {
				url = baseUrl + "/wap/GetJxPjLcLx.aspx";
			}
			if ("java".equals(NetworkClient.eduPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			// Only credentials are sent, with the key userID here rather than userid; user "u" and
			// password "p" give userID=u&passWD=p before encoding with the school code.
			String params = "userID=" + userId + "&passWD=" + password;
			params = ParamEncoder.encode(params, NetworkClient.schoolCode);
			result = NetworkClient.postText(url, params);
		} else {
			// Each sample term entry holds xnxq, xnxqstr and a pjlc list of round objects with
			// pjlcdm, pjlcmc and pjlxdm; students get the root key wspjlclx and teachers get
			// jxpjlclx.
			if (UserSession.getUserType().equals("STU")) {
				return "{wspjlclx:[{xnxq:'20120',xnxqstr:'2012-2013学年第一学期',"
						+ "pjlc:[{pjlcdm:'2012001',pjlcmc:'2012-2013学年第一学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2012002',pjlcmc:'2012-2013学年第一学期5月中旬考查评价指标式',pjlxdm:''}]},"
						+ "{xnxq:'20121',xnxqstr:'2012-2013学年第二学期',pjlc:[{pjlcdm:'2012101',pjlcmc:'2012-2013学年第二学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2012102',pjlcmc:'2012-2013学年第二学期期末评价',pjlxdm:''}]},"
						+ "{xnxq:'20130',xnxqstr:'2013-2014学年第一学期',pjlc:[{pjlcdm:'2013001',pjlcmc:'2013-2014学年第一学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2013002',pjlcmc:'2013-2014学年第一学期期末评价',pjlxdm:''}]},"
						+ "{xnxq:'20131',xnxqstr:'2013-2014学年第二学期',pjlc:[{pjlcdm:'2013101',pjlcmc:'2013-2014学年第二学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2013102',pjlcmc:'2013-2014学年第二学期期末评价',pjlxdm:''}]}]}";
			} else if (UserSession.getUserType().equals("TEA")) {
				return "{jxpjlclx:[{xnxq:'20120',xnxqstr:'2012-2013学年第一学期',"
						+ "pjlc:[{pjlcdm:'2012001',pjlcmc:'2012-2013学年第一学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2012002',pjlcmc:'2012-2013学年第一学期期末评价',pjlxdm:''}]},"
						+ "{xnxq:'20121',xnxqstr:'2012-2013学年第二学期',pjlc:[{pjlcdm:'2012101',pjlcmc:'2012-2013学年第二学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2012102',pjlcmc:'2012-2013学年第二学期期末评价',pjlxdm:''}]},"
						+ "{xnxq:'20130',xnxqstr:'2013-2014学年第一学期',pjlc:[{pjlcdm:'2013001',pjlcmc:'2013-2014学年第一学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2013002',pjlcmc:'2013-2014学年第一学期期末评价',pjlxdm:''}]},"
						+ "{xnxq:'20131',xnxqstr:'2013-2014学年第二学期',pjlc:[{pjlcdm:'2013101',pjlcmc:'2013-2014学年第二学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2013102',pjlcmc:'2013-2014学年第二学期期末评价',pjlxdm:''}]}]}";
			} else {
				// User types other than STU and TEA receive the student sample, under the root key
				// wspjlclx.
				return "{wspjlclx:[{xnxq:'20120',xnxqstr:'2012-2013学年第一学期',"
						+ "pjlc:[{pjlcdm:'2012001',pjlcmc:'2012-2013学年第一学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2012002',pjlcmc:'2012-2013学年第一学期5月中旬考查评价指标式',pjlxdm:''}]},"
						+ "{xnxq:'20121',xnxqstr:'2012-2013学年第二学期',pjlc:[{pjlcdm:'2012101',pjlcmc:'2012-2013学年第二学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2012102',pjlcmc:'2012-2013学年第二学期期末评价',pjlxdm:''}]},"
						+ "{xnxq:'20130',xnxqstr:'2013-2014学年第一学期',pjlc:[{pjlcdm:'2013001',pjlcmc:'2013-2014学年第一学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2013002',pjlcmc:'2013-2014学年第一学期期末评价',pjlxdm:''}]},"
						+ "{xnxq:'20131',xnxqstr:'2013-2014学年第二学期',pjlc:[{pjlcdm:'2013101',pjlcmc:'2013-2014学年第二学期开学评价',pjlxdm:''},"
						+ "{pjlcdm:'2013102',pjlcmc:'2013-2014学年第二学期期末评价',pjlxdm:''}]}]}";
			}
		}
		return result;
	}

	/**
	 * Setters only store values; they take effect at the next getTermList call.
	 */
	public static void setUserId(String userId) {
		EvalTermList.userId = userId;
	}

	public static void setPassword(String password) {
		EvalTermList.password = password;
	}

	public static void setUserType(String userType) {
		EvalTermList.userType = userType;
	}
}
