/*
 * Submits a repair update to the CAS set-repair endpoint as a POST. The four setters fill shared
 * static fields that submitRepair reads; certain accounts get the result "1" without a request.
 */
package com.dorlalia.service.repair;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 提交信息类
 */
public final class RepairSubmitService {

	/**
	 * 请求地址
	 */
	private static String url = NetworkClient.casServerUrl
			+ "/wap/inf/setRepairInfo.jsp";

	/**
	 * id
	 */
	private static String id = "";
	/**
	 * state
	 */
	private static String state = "";
	/**
	 * reviewDetail
	 */
	private static String reviewDetail = "";
	/**
	 * loginId
	 */
	private static String loginId = "";

	/**
	 * 发起网络请求 提交信息
	 * 
	 * @return 提交结果
	 * @throws IOException 请求失败
	 */
	public static String submitRepair() throws IOException {

		// 测试数据
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001")) {
			return "1";
		}

		String result = "";

		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		params.put("state", state);
		params.put("loginId", loginId);
		// Only id, state and loginId go through encryptMap with the school code; wxqk is added
		// after this line, so it stays outside the encrypted set.
		params = CryptoUtil.encryptMap(params, NetworkClient.schoolCode);
		// The detail text is URL-encoded twice as UTF-8, so a space becomes + and then %2B, and 中
		// becomes %E4%B8%AD and then %25E4%25B8%25AD.
		params.put(
				"wxqk",
				URLEncoder.encode(
						URLEncoder.encode(reviewDetail, "utf-8"),
						"utf-8"));

		result = NetworkClient.postResultSet(url, params);

		return result;
	}

	/**
	 * id
	 */
	public static void setRepairId(String repairId) {
		RepairSubmitService.id = repairId;
	}
	/**
	 * state
	 */
	public static void setState(String state) {
		RepairSubmitService.state = state;
	}
    /**
     * reviewDetail
     */
	public static void setRepairDetail(String repairDetail) {
		// The value is stored as reviewDetail and sent as the wxqk parameter.
		RepairSubmitService.reviewDetail = repairDetail;
	}
    /**
     * loginId
     */
	public static void setLoginId(String loginId) {
		RepairSubmitService.loginId = loginId;
	}
}
