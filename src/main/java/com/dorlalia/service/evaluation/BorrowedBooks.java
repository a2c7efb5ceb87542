/*
 * Retrieves the list of books handed out to a user as text from the edu server, or returns a fixed
 * two-item array for demo logins. setUserId must run first, since getBorrowedBooks reads the
 * static userId, which stays empty until it is set.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class BorrowedBooks {
	private final static String borrowedBooksUrl = NetworkClient.eduUrl
			+ "/wap/Myjcxx.aspx";
	private static String userId;
	private static String password;

	static {
		userId = "";
		password = "";
	}

	/**
	 * Outside demo mode, userid=... is encoded with the school code and posted as a body through
	 * postResultSet. Unlike the statement request, nothing is appended to the URL.
	 */
	public static String getBorrowedBooks() throws IOException {

		// demo accounts get built-in sample data
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001"))
			return "[{'xnxq':'2014-2015学年第二学期','bookcode':'26800421'" +
					",'isbn':'','bookname':'电子工艺实训指导书','pressname':'山东理工'," +
					"'version':'第二版','author':'陈刚','price':'4.50','publishdate':'2012-09'" +
					",'amount':'1','ddate':'2015-03-13'}," +
					"{'xnxq':'2014-2015学年第二学期','bookcode':'03829841','isbn':'9787040389692'" +
					",'bookname':'毛泽东思想和中国特色社会主义理论体系概论（2013年修订版）','pressname':'高教'," +
					"'version':'第四版','author':'编写组','price':'23.00','publishdate':'2014-01'," +
					"'amount':'1','ddate':'2015-03-13'}]";
		String url = borrowedBooksUrl;
		// The rewrite applies only to the local url, so the static address is reused as is next
		// time.
		if ("java".equals(NetworkClient.eduPlatform)) {
			url = AppUtils2.toActionUrl(url);
		}
		String param = "userid=" + userId;
		param = ParamEncoder.encodeParams(param, NetworkClient.schoolCode);

		return NetworkClient.postResultSet(url, param);
	}

	public static void setUserId(String userId) {
		BorrowedBooks.userId = userId;
	}

}
