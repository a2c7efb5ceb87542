/*
 * Returns semester options as a JSON-like string: fixed sample entries for the "stu001" and
 * "tea001" accounts or when loginState is "1", otherwise the trimmed reply from the education
 * server.
 */
package com.dorlalia.service.calendar;

import java.io.IOException;

import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.model.UserSession;

public final class SemesterDropdown {
	private static String url = NetworkClient.eduUrl+"/wap/GetXnXq_XL.aspx";

	public static String getSemesterOptions() throws IOException {
		String versionName = NetworkClient.eduUrl;
		// 演示账号返回内置的示例数据
		if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001")) {
			return "{xnxq:[{dm:'20130',mc:'2013-2014学年第一学期'},{dm:'20131',mc:'2013-2014学年第二学期'},{dm:'20120',mc:'2012-2013学年第一学期'},{dm:'20121',mc:'2012-2013学年第二学期'}]}";
		} else {
			String json = "";
			if("java".equals(NetworkClient.eduPlatform)){
				// The converted address is written back into the static url, so later calls start
				// from the converted value.
				url = AppUtils2.toActionUrl(url);
			}
			json = NetworkClient.requestContent(url).trim();
			return json;
		}
	}
}
