/*
 * Returns the list of semesters as a JSON-like string: fixed sample entries for the "stu001" and
 * "tea001" accounts or when loginState is "1", otherwise the reply to a POST carrying the current
 * user's id and password.
 */
package com.dorlalia.service.calendar;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class SemesterList {
	private static String url = NetworkClient.eduUrl+"/wap/getxnxq_cjcx.aspx?";

	public static String getSemesters() throws IOException {
		// 演示账号返回内置的示例数据
		if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001")) {
			return "{xnxq:[{dm:'20111',mc:'2011-2012学年第二学期'},{dm:'20110',mc:'2011-2012学年第一学期'}]}";
		} else {

			String requestUrl = url;
			if("java".equals(NetworkClient.eduPlatform)){
				requestUrl = AppUtils2.toActionUrl(url);
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("userID", UserSession.current.getUserId());
			params.put("passWD", UserSession.current.getPassword());
			// Both credentials are encoded together by ParamEncoder.encode with
			// NetworkClient.schoolCode before they are posted.
			return NetworkClient.postText(requestUrl,ParamEncoder.encode(params,NetworkClient.schoolCode));
		}
	}
}
