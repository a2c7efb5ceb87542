/*
 * Returns HR account sets as a JSON string. For "stu001", "tea001" or loginState "1" it returns
 * two sample entries; otherwise it encrypts an empty parameter map with the school code and POSTs
 * it to getZtxx.aspx.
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
 * 人事帐套信息查询类
 * 
 */
public final class AccountTypeQuery {
	private static String accountCode = "";

	private static String accountName = "";

	/**
	 * 返回人事账套信息URL.
	 */
	private static String accountUrl = NetworkClient.staffUrl + "/wap/getZtxx.aspx";

	/**
	 * 查询人事账套信息
	 * 
	 * @return 返回人事账套信息
	 */
	public static String queryAccountTypes() throws IOException {
		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		boolean flag2 = UserSession.current.getLoginId().equals("tea001");
		String json = null;
		if (flag | flag2) {
			/** 查询人事账套信息 json格式为[{'dm':'账套号','mc':'账套名'},...] **/
			json = "[{'dm':'01','mc':'人事账套'},{'dm':'02','mc':'学院账套'}]";
		} else {

			// This check reads staffPlatform, matching the staffUrl base, and the converted URL is
			// stored back into the static field.
			if ("java".equals(NetworkClient.staffPlatform)) {
				accountUrl = AppUtils2.toActionUrl(accountUrl);
			}

			// 构造参数
			String actionUrl = accountUrl;

			// Nothing is put into this map, so the request body is the encryption of an empty map.
			Map parameters = new HashMap();

			String psdUrl = CryptoUtil.encryptParams(parameters, NetworkClient.schoolCode);

			// 调用接口
			json = NetworkClient.postResultSet(actionUrl, psdUrl);
		}
		return json;
	}
}
