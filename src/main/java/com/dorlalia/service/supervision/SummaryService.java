package com.dorlalia.service.supervision;

import com.dorlalia.app.session.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.crypto.ParamEncryptor;
import java.io.IOException;

public final class SummaryService {
	private static String url = NetworkClient.sessionId+"/wap/getDcdbSL.aspx";
	public static String fetchSummary() throws IOException {
		String children = "";
		if (UserSession.getLoginId().equals("stu001")|
				NetworkClient.loginState.equals("1")|| UserSession.getLoginId().equals("tea001")) {// 演示账号返回示例数据
			children = "[{'jbcl':'0','fhdb':'1','ldyj':'0'}]";
		} else {
			if ("java".equals(NetworkClient.email)) {
				url = AppUtils2.toActionUrl(url);
			}
			String param = "loginId=" + UserSession.getLoginId();
			if (AppUtils2.isAccessAllowed()) {
				param = ParamEncryptor.encrypt(param,
						NetworkClient.userCode);
			}
			children = NetworkClient.fetchResultSet(url+"?"+param);
		}
		return children;
	}
}
