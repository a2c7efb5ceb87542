/*
 * Fetches one supervision item's detail as a JSON-like array string: a fixed sample for demo
 * sessions, otherwise the server reply for a query built from the static loginId and dm fields.
 * Call setLoginId and setDm before fetchFhdbrDetail, because the query reads those shared fields
 * and they keep their values between calls.
 */
package com.dorlalia.service.supervision;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

public final class FhdbrDetailService {
	/**
	 * The base address already ends in '?', so the query string is appended with no separator.
	 */
	private static String url = NetworkClient.oaUrl
			+ "/wap/getDcdbFhdbrDetail.aspx?";
	private static String loginId = "";
	private static String dm = "";
	public static String fetchFhdbrDetail() throws IOException {
		String children = "";
		if (UserSession.getLoginId().equals("stu001")
				| NetworkClient.loginState.equals("1")|| UserSession.getLoginId().equals("tea001")) {// 演示账号返回示例数据
			children = "[{'dm':'31','title':'测试督办单发给3个人','dbr':'李明','dbsj':'2014-2-17 11:31:48',"
					+ "'jzsj':'2014-2-18 11:31:48','NBNote':'王芳：同意(2014-12-02 12:14)','CLNote':'王芳：已上报(2014-12-02 12:14)'}]";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String param =  "loginId=" + loginId + "&dm=" + dm;
			if (AppUtils2.isAccessAllowed()) {
				param = ParamEncoder.encrypt(param,
						NetworkClient.schoolCode);
			}
			children = NetworkClient.fetchResultSet(url + param);
		}
		return children;
	}

	public static void setLoginId(String loginId) {
		FhdbrDetailService.loginId = loginId;
	}
	public static void setDm(String dm) {
		FhdbrDetailService.dm = dm;
	}
}
