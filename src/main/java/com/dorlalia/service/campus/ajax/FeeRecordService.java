/*
 * Fetches fee payment records for the userId set beforehand. It returns a fixed two-row sample
 * when the session user id matches either listed id or loginState is "1". Otherwise it sends the
 * DES-encrypted id to the student server.
 */
package com.dorlalia.service.campus.ajax;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 缴费信息（返回 {resultSet:[{xn,sfxm,yjje,sjje}]}）
 */
public final class FeeRecordService {
	/**
	 * Built once at class load, so later changes to NetworkClient.studentUrl are ignored.
	 */
	private static String url = NetworkClient.studentUrl + "/wap/Cdzy_Jfxx.aspx";
	private static String userId = "";

	public static String query() throws IOException {
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
			return "{'resultSet':[{'xn':'2013','sfxm':'学费','yjje':'5000','sjje':'5000'},{'xn':'2013','sfxm':'住宿费','yjje':'1200','sjje':'1200'}]}";
		}
		// The parameter is sent as loginId, even though the field here is named userId.
		String param = CryptoUtil.encryptQuery("loginId=" + userId, NetworkClient.schoolCode);
		String fullUrl = url;
		if ("java".equals(NetworkClient.studentPlatform))
			fullUrl = AppUtils2.toActionUrl(fullUrl);
		return NetworkClient.fetchResultSet(fullUrl + "?" + param);
	}

	public static void setUserId(String userId) {
		FeeRecordService.userId = userId;
	}
}
