/*
 * Returns the duty-work list as JSON text for the mobile client. The list is either a fixed
 * two-entry sample or the reply that NetworkClient.fetchResultSet gets from endpointUrl plus a
 * loginId query string. queryTodayTasks reads the static loginId as it stands, so setLoginId must
 * run first for a non-empty id to be sent.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 手机客户端获取值班工作
 * 
 * 
 */
public final class TodayTaskQuery {

	/**
	 * Built once when the class loads, from NetworkClient.oaUrl and the mapped service path, and
	 * shared by every call.
	 */
	private static String endpointUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/GetZbgz.aspx?");
	// 用户名称
	private static String loginId = "";

	/**
	 * 调用WebService获取值班工作调用接口
	 * 
	 * @return 返回值班工作的Json文本
	 * @throws IOException
	 */
	public static String queryTodayTasks() throws IOException {

		String result = null;
		// Grouped as (A | B) || C, so the sample is returned when the session login is "stu001" or
		// "tea001", or loginState is "1". The non-short-circuit | always evaluates both of the
		// first two comparisons.
		if (UserSession.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getLoginId().equals("tea001")) {
			result = "[{'dm':'01','title':'今日在办工作','zfsj':'2013-8-7 12:12','gzlc':'办事处转发',"
					+ "'zfr':'[1981448]王小明'},{'dm':'02','title':'明日在办工作',"
					+ "'zfsj':'2013-8-9 12:12' ,'gzlc':' 办事处转发',"
					+ "'zfr':'[1981448]王小明'}]";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				// Writes the converted URL back into the static field, so later calls start from
				// the converted value.
				endpointUrl = AppUtils2.toActionUrl(endpointUrl);
			}
			// With loginId "u1" this gives "loginId=u1"; if it was never set, it gives "loginId=".
			String params = "loginId=" + loginId;
			if (AppUtils2.isAccessAllowed()) {
				params = ParamEncoder.encode(params);
			}
			result = NetworkClient.fetchResultSet(endpointUrl + params);
		}
		return result;
	}

	/**
	 * 设置登录账户名称
	 * 
	 * @param loginId
	 *            账户名
	 */
	public static void setLoginId(String loginId) {
		TodayTaskQuery.loginId = loginId;
	}
}
