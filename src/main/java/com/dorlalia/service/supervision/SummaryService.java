/*
 * Retrieves the per-category counts for the current user as a one-element array string; demo
 * sessions get fixed counts where only fhdb is 1.
 */
package com.dorlalia.service.supervision;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

import org.json.JSONException;

public final class SummaryService {
	private static String url = NetworkClient.oaUrl+"/wap/getDcdbSL.aspx";
	public static String fetchSummary() throws IOException, JSONException {
		String children = "";
		if (UserSession.getLoginId().equals("stu001")|
				NetworkClient.loginState.equals("1")|| UserSession.getLoginId().equals("tea001")) {// 演示账号返回示例数据
			children = "[{'jbcl':'0','fhdb':'1','ldyj':'0'}]";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String param = "loginId=" + UserSession.getLoginId();
			// Encryption is keyed on the school code and replaces the plain loginId query; without
			// access permission the id is sent unencrypted.
			if (AppUtils2.isAccessAllowed()) {
				param = ParamEncoder.encrypt(param,
						NetworkClient.schoolCode);
			}
			children = NetworkClient.fetchResultSet(url+"?"+param);
		}
		return children;
	}
}
