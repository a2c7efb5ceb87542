/*
 * Fetches the school-year and term list for textbook reconciliation. The test accounts or
 * loginState "1" receive a fixed one-term JSON sample. Other users send the static userId and
 * password, encrypted with schoolCode, to a URL fixed at class load.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 查询系统中的学年学期信息
 *
 */
public final class TextbookReconcileTermList {
	private static String termListUrl = NetworkClient.eduUrl
			+ "/wap/GetXnXq_JcDz.aspx";
	private static String userId = "";
	private static String password = "";

	/**
	 * 获取学年学期列表
	 * 
	 * @return 结果集JSON字符串
	 */
	public static String fetchTermList() throws IOException {
		String examine;
		// 测试数据
		if ((UserSession.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1"))
				|| (UserSession.getUserId().equals("tea001"))) {
			// The sample keeps the server's shape: an xnxq array of dm/mc pairs.
			examine = "{xnxq:[{dm:'20111',mc:'2011-2012学年第二学期'}]}";
		} else {
			String serviceUrl = null;
			if ("java".equals(NetworkClient.eduPlatform)) {
				serviceUrl = AppUtils2.toActionUrl(termListUrl);
			} else {
				serviceUrl = termListUrl;
			}
			// 参数加密
			String key = "userID=" + userId + "&passWD=" + password;
			// Parameters are encrypted before posting; postText returns the raw response body.
			key = ParamEncoder.encryptWithKey(key, NetworkClient.schoolCode);
			examine = NetworkClient.postText(serviceUrl, key);

		}
		return examine;

	}

	public static void setUserId(String userId) {
		TextbookReconcileTermList.userId = userId;
	}

	public static void setPassword(String password) {
		TextbookReconcileTermList.password = password;
	}
}
