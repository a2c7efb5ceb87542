/*
 * Fetches the list of selectable dates as JSON text for the mobile client. queryWeekWorkDates is
 * the only method. The class has no setters and appends no query parameters, so the request goes
 * to endpointUrl exactly as built. For session ids "stu001" and "tea001", or loginState "1", it
 * returns a fixed list instead of calling the server.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.AppUtils2;

/**
 * 手机客户端  获取日期列表接口
 * 
 * 
 */
public final class WeekWorkDateQuery {

	/**
	 * Ends with "?"; nothing is appended in this class, so the request URL ends with it too.
	 */
	private static String endpointUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/weekwork/GetDateList.aspx?");
	// 用户名称
	private static String loginId = "";

	/**
	 * 调用WebService获取日期列表接口
	 * 
	 * @return 返回获取日期列表接口
	 * @throws IOException
	 */
	public static String queryWeekWorkDates() throws JSONException, IOException {

		String result = null;
		if (UserSession.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getLoginId().equals("tea001")) {
			// A fixed list of fourteen consecutive days, two full weeks starting on a Monday. In
			// each entry, id is the date without zero-padding and mc is the same date with the
			// weekday added in parentheses.
			result = "[{'id':'2014-8-25','mc':'2014-8-25(Monday)'}," +
					"{'id':'2014-8-26','mc':'2014-8-26(Tuesday)'}," +
					"{'id':'2014-8-27','mc':'2014-8-27(Wednesday)'}," +
					"{'id':'2014-8-28','mc':'2014-8-28(Thursday)'}," +
					"{'id':'2014-8-29','mc':'2014-8-29(Friday)'}," +
					"{'id':'2014-8-30','mc':'2014-8-30(Saturday)'}," +
					"{'id':'2014-8-31','mc':'2014-8-31(Sunday)'}," +
					"{'id':'2014-9-1','mc':'2014-9-1(Monday)'}," +
					"{'id':'2014-9-2','mc':'2014-9-2(Tuesday)'}," +
					"{'id':'2014-9-3','mc':'2014-9-3(Wednesday)'}," +
					"{'id':'2014-9-4','mc':'2014-9-4(Thursday)'}," +
					"{'id':'2014-9-5','mc':'2014-9-5(Friday)'}," +
					"{'id':'2014-9-6','mc':'2014-9-6(Saturday)'}," +
					"{'id':'2014-9-7','mc':'2014-9-7(Sunday)'}]";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				// Overwrites the shared field, so later calls start from the converted URL.
				endpointUrl = AppUtils2.toActionUrl(endpointUrl);
			}
			// No parameter string is added here, unlike the other queries in this package.
			result = NetworkClient.fetchResultSet(endpointUrl);
		}
		return result;
	}
}
