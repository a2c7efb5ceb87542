/*
 * Fetches, as JSON text, the list of work arrangements waiting for audit, filtered by a login id
 * and a state. setLoginId and setState fill static fields that queryWeekWorkAuditingList reads
 * when it builds the query, so both must run first for their values to be sent. For session ids
 * "stu001" and "tea001", or loginState "1", a fixed one-entry sample is returned and no request is
 * made.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 手机客户端 工作安排审核列表接口
 * 
 * 
 */
public final class WeekWorkAuditingListQuery {

	private static String endpointUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/WeekWork/GetWeekWorkAuditingList.aspx?");
	// 用户名称
	private static String loginId = "", state = "";

	/**
	 * 调用WebService工作安排审核列表接口
	 * 
	 * @return 返回工作安排审核列表接口
	 * @throws IOException
	 */
	public static String queryWeekWorkAuditingList() throws JSONException, IOException {

		String result = null;
		if (UserSession.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getLoginId().equals("tea001")) {
			result = "[{'id':'12','date':'2014-05-26','time':'1:00-2:00'," +
					"'content':'开会','type':'学院','dep':'教务处'," +
					"'address':'第一会议室','sqr':'赵丽'}]";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				// Overwrites the shared field, so later calls begin from the converted URL.
				endpointUrl = AppUtils2.toActionUrl(endpointUrl);
			}
			// With loginId "u1" and state "0", this gives "loginId=u1&state=0".
			String params = "loginId=" + loginId + "&state=" + state;
			if (AppUtils2.isAccessAllowed()) {
				// Encoded only when AppUtils2.isAccessAllowed() returns true; otherwise the plain
				// string is appended.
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
		WeekWorkAuditingListQuery.loginId = loginId;
	}

	/**
	 * 设置工作状态
	 * 
	 * @param state
	 *            工作状态
	 */
	public static void setState(String state) {
		WeekWorkAuditingListQuery.state = state;
	}
	
}
