/*
 * Returns the pending-item list for the current session user: a fixed one-entry sample for demo
 * logins, otherwise the server's reply to a query that holds only the UserSession login id.
 */
package com.dorlalia.service.supervision;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

import org.json.JSONException;

public final class JbclService {
	private static String url = NetworkClient.oaUrl+"/wap/getDcdbJbcl.aspx";
	
	public static String fetchJbcl() throws IOException, JSONException {
		String children = "";
		if (UserSession.getLoginId().equals("stu001")|
				NetworkClient.loginState.equals("1")|| UserSession.getLoginId().equals("tea001")) {// 演示账号返回示例数据
			children = "[{'dm':'31','title':'测试督办单发给3个人','dbr':'王芳','dbsj':'2014-12-03 11:07','jzsj':'2014-12-03 00:00'}"
					+ "]";
		} else {
			// The converted address is stored back into the static url field, so later calls start
			// from the converted form.
			if ("java".equals(NetworkClient.oaPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String param = "loginId=" + UserSession.getLoginId();
			if (AppUtils2.isAccessAllowed()) {
				param = ParamEncoder.encrypt(param,
						NetworkClient.schoolCode);
			}
			children = NetworkClient.fetchResultSet(url+"?"+param);
		}
		return children;
	}

}
