/*
 * Fetches one supervision item's detail, using the static dm set through setDm and the session
 * login id as the query. Demo sessions get a three-element sample: a header with title and
 * deadline, an object whose lb array lists handling records, and a leadership remark.
 */
package com.dorlalia.service.supervision;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

import org.json.JSONException;

public final class SsdjbDetailService {
	private static String url = NetworkClient.oaUrl+"/wap/getDcdbSsdjbDetail.aspx";
	private static String dm = "";
	public static String fetchSsdjbDetail() throws IOException, JSONException {
		String children = "";
		if (UserSession.getLoginId().equals("stu001")|
				NetworkClient.loginState.equals("1")|| UserSession.getLoginId().equals("tea001")) {// 演示账号返回示例数据
			children = "[{'title':'测试督办单发给3个人','jzrq':'2012-11-22 00:00'},"
				+"{'lb':[{'jbbm':'信息中心','sdsj':'2012-11-22 18:33','jbr':'王芳','hssj':'2014-12-03 11:07','Note1':'王芳：同意(2014-12-02 12:14)','Note2':'王芳：已上报(2014-12-02 12:14)'}]},"
				+"{'ldyj':'已阅'}]";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String param =  "dm=" + dm + "&loginId=" + UserSession.getLoginId();
			// When access is allowed, the whole query string is encrypted with the school code,
			// not just its values, before it is appended after '?'.
			if (AppUtils2.isAccessAllowed()) {
				param = ParamEncoder.encrypt(param,
						NetworkClient.schoolCode);
			}
			children = NetworkClient.fetchResultSet(url+"?"+param);
		}
		return children;
	}

	public static void setDm(String dm) {
		SsdjbDetailService.dm = dm;
	}
}
