/*
 * Fetches the scholarships open for application for the loginId last set, returned as a JSON
 * string. The usual session check returns a fixed literal. Any other session sends "loginId=" plus
 * the value, encrypted with schoolCode, as the whole query of a GET to the getZxjsq path. That
 * path is passed through AppUtils2.toActionUrl when studentPlatform is "java". setLoginId writes a
 * static field, so it must be called before queryScholarship.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * 获取待申请奖助学金
 * 
 * 
 */
final public class ScholarshipQuery {
	private static String url = NetworkClient.studentUrl
			+ "/wap/getZxjsq.aspx";
	private static String module = "xs_zxgl_zxj";
	private static String adminName = "webmaster";
	private static String dbUser = "sa";
	private static String loginId = "";

	public static String queryScholarship() throws IOException {
		String json = null;
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			// This literal is a single JSON object with the rows inside its "list" array, not a
			// top-level array like most literals in these queries.
			json = "{'title':'2013-2014第一学期助学金申请','xn':'2013','xq_m':'0','list':[{'zxjdm':'01','zxjmc':'优秀学生助学金','dj':'一级','je':'100.00元','cz':'取消','sh_flag':'1','yy':'资格不符合'},{'zxjdm':'01','zxjmc':'优秀学生助学金','dj':'一级','je':'100.00元','cz':'申请','sh_flag':'0','yy':'资格不符合'},{'zxjdm':'01','zxjmc':'优秀学生助学金','dj':'一级','je':'100.00元','cz':'申请','sh_flag':'0','yy':'资格不符合'}]}";
		} else{
			if("java".equals(NetworkClient.studentPlatform)){
				// With loginId "abc" the plaintext is "loginId=abc", and its encrypted form is the
				// entire query after "?".
				String param = "loginId="+loginId;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				String fullUrl = new StringBuilder(String.valueOf(AppUtils2.toActionUrl(url))).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(fullUrl);
			}else{
				String param = "loginId="+loginId;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				String fullUrl = new StringBuilder(url).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(fullUrl);
			}			
		}				
		return json;
	}

	public static void setLoginId(String loginId) {
		ScholarshipQuery.loginId = loginId;
	}
}
