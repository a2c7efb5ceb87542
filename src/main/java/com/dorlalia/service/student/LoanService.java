package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 获取学生助学贷款信息
 */
public final class LoanService {
	private static String url = NetworkClient.studentUrl + "/wap/MyZxdk.aspx";
	private static String loginId = "";

	public static String getLoanInfo() throws IOException {
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
			return "[{'hth':'20130001','dkje':'6000','nx':'4','lv':'6.15%','lx':'0','dkrq':'2013-09-01','hkrq':'2019-09-01'}]";
		}
		String param = CryptoUtil.encryptQuery("loginId=" + loginId, NetworkClient.schoolCode);
		String fullUrl = url;
		if ("java".equals(NetworkClient.studentPlatform))
			fullUrl = AppUtils2.toActionUrl(fullUrl);
		return NetworkClient.fetchResultSet(fullUrl + "?" + param);
	}

	public static void setLoginId(String loginId) {
		LoanService.loginId = loginId;
	}
}
