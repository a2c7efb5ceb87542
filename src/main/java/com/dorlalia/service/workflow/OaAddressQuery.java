/*
 * Returns dm/mc entries as text: a fixed single-quoted JSON string when the session login id or
 * NetworkClient.loginState matches set values, otherwise the result NetworkClient.fetchResultSet
 * gives for the endpoint plus a loginId query. setLoginId must run before queryOaAddresses, since
 * the static loginId is read at query time.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 手机客户端获取会议室名称
 * 
 * 
 */
public final class OaAddressQuery {

	/**
	 * Built once at class load from NetworkClient.oaUrl, so a later change to oaUrl is not seen
	 * here.
	 */
	private static String endpointUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/getOaAddress.aspx?");
	// 用户名称
	private static String loginId = "";

	/**
	 * 调用WebService获取会议室名称调用接口
	 * 
	 * @return 返回获取会议室名称
	 * @throws IOException
	 */
	public static String queryOaAddresses() throws JSONException, IOException {

		String result = null;
		if (UserSession.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getLoginId().equals("tea001")) {
			result = "[{'dm':'01','mc':'第一会议室'},{'dm':'02','mc':'大礼堂'}]";

		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				// The converted URL is stored back into the static field, so later calls start
				// from it.
				endpointUrl = AppUtils2.toActionUrl(endpointUrl);
			}
			// With loginId left at its default empty string this sends "loginId=" with no value.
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
		OaAddressQuery.loginId = loginId;
	}
}
