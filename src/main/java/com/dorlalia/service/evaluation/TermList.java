/*
 * Fetches the list of terms from the edu server as raw text, or a four-term sample for demo
 * logins. The request carries no parameters, so no setter has to run before getTermList.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;

public final class TermList {
	private final static String termListUrl = NetworkClient.eduUrl
			+ "/wap/getxnxq_jcgl.aspx";
	private static String term;

	static {
		term = "";
	}

	/**
	 * The sample lists terms newest first, each as a dm code with an mc name.
	 */
	public static String getTermList() throws IOException {

		// demo accounts get built-in sample data
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001"))
			return "{xnxq:[{dm:'20141',mc:'2014-2015学年第二学期'},"
			+"{dm:'20140',mc:'2014-2015学年第一学期'},"
			+"{dm:'20131',mc:'2013-2014学年第二学期'},"
			+"{dm:'20130',mc:'2013-2014学年第一学期'}]}";
		String url = termListUrl;
		// The rewrite touches only the local copy, keeping termListUrl intact.
		if ("java".equals(NetworkClient.eduPlatform)) {
			url = AppUtils2.toActionUrl(url);
		}
		return NetworkClient.requestContent(url);
	}

	public static void setTerm(String term) {
		TermList.term = term;
	}
}
