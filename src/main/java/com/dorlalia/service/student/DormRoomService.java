/*
 * Fetches a student's dorm room details for the loginId set beforehand. It returns a fixed sample
 * for the listed ids or when loginState is "1". Otherwise it sends the encrypted id to the student
 * server.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 获取学生住宿信息
 */
public final class DormRoomService {
	/**
	 * Built once at class load, so a later studentUrl change is not seen.
	 */
	private static String url = NetworkClient.studentUrl + "/wap/MyZsxx.aspx";
	private static String loginId = "";

	public static String getDormRoomInfo() throws IOException {
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
			return "[{'sslmc':'1号宿舍楼','dymc':'一单元','lcmc':'三楼','ssmc':'301','cwh':'2','flag':'入住','blsj':'2013-09-01'}]";
		}
		// For example, "loginId=7" is sent as loginId=<hex ciphertext of "7">, using the school
		// code as the key.
		String param = CryptoUtil.encryptQuery("loginId=" + loginId, NetworkClient.schoolCode);
		String fullUrl = url;
		if ("java".equals(NetworkClient.studentPlatform))
			fullUrl = AppUtils2.toActionUrl(fullUrl);
		return NetworkClient.fetchResultSet(fullUrl + "?" + param);
	}

	public static void setLoginId(String loginId) {
		DormRoomService.loginId = loginId;
	}
}
