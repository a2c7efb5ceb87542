/*
 * Fetches a list of repair records filtered by login id, state and department code. The setters
 * write shared static fields that loadRepairList reads, so each must be set before the call, and
 * values carry over between calls; certain accounts get a fixed two-entry sample list.
 */
package com.dorlalia.service.repair;

import android.util.Log;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 获取报修信息列表
 */
public final class RepairListService {
	/**
	 * 请求地址
	 */
	private static String url = NetworkClient.casServerUrl
			+ "/wap/inf/getRepairList.jsp";
	/**
	 * 参数 loginId
	 */
	private static String loginId = "";
	/**
	 * 参数 state
	 */
	private static String state = "";
	/**
	 * 参数 bmdm
	 */
	private static String bmdm = "";

	/**
	 * 发起网络请求 获取报修信息列表
	 * 
	 * @return 报修信息列表
	 * @throws IOException 请求失败
	 */
	public static String loadRepairList() throws IOException {

		// 测试数据
		if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001")) {
			return "[ {'id':'001','sbrq':'2013-11-16', 'sbmc':'电脑'},{'id':'002','sbrq':'2013-11-15','sbmc':'鼠标'}]";
		}

		String result = "";
		// All three pairs are encrypted together with the school code; a field that was never set
		// is sent as an empty value rather than left out.
		String query = CryptoUtil.encryptQuery("loginId=" + loginId + "&state=" + state + "&bmdm=" + bmdm,
				NetworkClient.schoolCode);
		String requestUrl = url + "?" + query;

		// Logs the full encrypted request URL under the tag url.
		Log.i("url", requestUrl);
		result = NetworkClient.fetchResultSet(requestUrl);

		return result;
	}

	/**
	 * loginId
	 */
	public static void setLoginId(String loginId) {
		RepairListService.loginId = loginId;
	}

	/**
	 * state
	 */
	public static void setState(String state) {
		RepairListService.state = state;
	}

	/**
	 * bmdm
	 */
	public static void setDeptCode(String bmdm) {
		RepairListService.bmdm = bmdm;
	}

}
