/*
 * Returns professional title records as JSON. setLoginId has to be called before queryPositions,
 * because the login id is read from static state that all callers share and defaults to empty. For
 * "stu001", "tea001" or loginState "1" it returns two sample rows keyed dm, przw and prrq;
 * otherwise it POSTs the encrypted loginId map to getZcbg.aspx.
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
 * 查询职称信息
 */
public final class PositionQuery {
	private static String loginId = "";

	private static String reportUrl = NetworkClient.staffUrl + "/wap/getZcbg.aspx";

	/**
	 * 查询职称
	 * 
	 * @return 返回职称信息
	 */
	public static String queryPositions() throws IOException {
		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		boolean flag2 = UserSession.current.getLoginId().equals("tea001");
		String json = null;
		if (flag | flag2) {
			/** 查询职称信息 json格式为[{'dm':'职称号','przw':'职称名','prrq':'聘任日期'},...] **/
			json = "[{'dm':'001','przw':'教授','prrq':'2013-8-9'},{'dm':'002','przw':'副教授','prrq':'2013-8-6'}]";
		} else {
			if ("java".equals(NetworkClient.staffPlatform)) {
				reportUrl = AppUtils2.toActionUrl(reportUrl);
			}

			// 构造参数
			String actionUrl = reportUrl;
			Map parameters = new HashMap();
			// The key "loginId" is paired with the static field that setLoginId fills, not with
			// the session's login id.
			parameters.put("loginId", loginId);

			String psdUrl = CryptoUtil.encryptParams(parameters, NetworkClient.schoolCode);

			// 调用接口
			json = NetworkClient.postResultSet(actionUrl, psdUrl);
		}
		return json;
	}

	/**
	 * Replaces the login id for every later queryPositions call until it is set again.
	 */
	public static void setLoginId(String id) {
		loginId = id;
	}
}
