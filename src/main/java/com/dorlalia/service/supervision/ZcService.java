/*
 * Posts the stored result text for the session user to the server and returns the reply, or the
 * fixed string 1 for demo sessions. Call setResult first; the text stays in a static field shared
 * by all calls.
 */
package com.dorlalia.service.supervision;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ZcService {
	private static String url = NetworkClient.oaUrl+"/wap/getDcdbZc.aspx";
	private static String spare = "";
	private static String result = "";
	public static String fetchZc() throws IOException {
		String children = "";
		if (UserSession.getLoginId().equals("stu001") |NetworkClient.loginState.equals("1")|| UserSession.getLoginId().equals("tea001")) {// 演示账号返回示例数据
			children = "1";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			Map paramMap = new HashMap();
			// Only the result goes through StringUtil.encode; the login id is sent as is, and the
			// whole map is then encrypted when access is allowed.
			paramMap.put("result", StringUtil.encode(result));
			paramMap.put("loginId", UserSession.getLoginId());
			if (AppUtils2.isAccessAllowed()) {
				paramMap = ParamEncoder.encrypt(paramMap,
						NetworkClient.schoolCode);
			}
			children = NetworkClient.postResultSet(url, paramMap);
		}
		return children;
	}

	public static void setResult(String result) {
		ZcService.result = result;
	}
	
}
