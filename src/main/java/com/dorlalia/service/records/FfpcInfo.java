/*
 * Returns the list of pay batches, each a code and a name. For demo accounts or loginState "1" the
 * list is fixed sample data; otherwise it comes from the staff server.
 */
package com.dorlalia.service.records;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 发放批次信息
 */
public final class FfpcInfo {
	private static String loginId = "";
	private static String yearMonth = "";
	/**
	 * Fixed when the class is first initialized, so later changes to NetworkClient.staffUrl are
	 * not seen here.
	 */
	private static String url = NetworkClient.staffUrl + "/wap/getFfpcxx.aspx";

	public static String query() throws IOException {
		String result = "";
		// 演示账号或样例数据模式下返回示例数据
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getAccountId().equals("tea001")) {
			result = "[{'dm':'01','mc':'第一批次'},{'dm':'02','mc':'第二批次'}]";
		} else {
			if ("java".equals(NetworkClient.staffPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String actionUrl = url;

			// 将要提交到服务器的内容封装成Map
			Map params = new HashMap();
			// 将要提交到服务器的参数设置到存放要发送的地址参数对象中
			String param = CryptoUtil.encrypt(params,
					NetworkClient.schoolCode);
			// params gets no entries, so the posted payload is the encryption of an empty map.
			result = NetworkClient.postResultSet(actionUrl, param);
		}

		return result;
	}

}
