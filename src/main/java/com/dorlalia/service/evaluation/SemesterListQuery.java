/*
 * Fetches the list of academic terms as text, either as a fixed string for certain session states
 * or as the education server's reply to a POST carrying encrypted credentials. The credentials
 * live in static fields that stay empty strings until the setters are called, so the setters must
 * run before query() for the request to carry them.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class SemesterListQuery {

	private static String semesterUrl;
	private static String userId;
	private static String password;
	
	static {
		semesterUrl = NetworkClient.eduUrl+"/wap/getxnxq_cjcx.aspx";
		userId      = "";
		password    = "";
	}
	
	public static String query() throws IOException {
		
		// fixed sample data instead of a server request
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") | UserSession.getUserId().equals("tea001")
			)
		{
			return "{xnxq:[{dm:'20100',mc:'2010-2011学年第一学期'},{dm:'20101',mc:'2010-2011学年第二学期'"+
					"},{dm:'20110',mc:'2011-2012学年第一学期'},{dm:'20111',mc:'2011-2012学年第二学期'"+
					"},{dm:'20120',mc:'2012-2013学年第一学期'},{dm:'20121',mc:'2012-2013学年第二学期'"+
					"},{dm:'20130',mc:'2013-2014学年第一学期'},{dm:'20131',mc:'2013-2014学年第二学期'}]}";
		}
		
		String result = "";
		
		String url = semesterUrl;
		if ("java".equals(NetworkClient.eduPlatform)) {
			// Only the "java" platform rewrites the address through toActionUrl.
			url = AppUtils2.toActionUrl(semesterUrl);
		}
		String params = "userID="+userId+"&passWD="+password;
		// The query string is encrypted with the school code as key before posting.
		String paramsEncode = ParamEncoder.encryptWithKey(params,NetworkClient.schoolCode);
		result = NetworkClient.postText(url, paramsEncode); 
		
		return result;
	}// End query()

	public static void setUserId(String userId) {
		SemesterListQuery.userId = userId;
	}

	public static void setPassword(String password) {
		SemesterListQuery.password = password;
	}
	
}// End SemesterListQuery
