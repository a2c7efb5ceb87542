package com.dorlalia.service.campus;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;

public final class UnreadNoticeCount {
	
	private static String baseUrl =  NetworkClient.mpServerUrl + "/wap/wapController.jsp?";
	
	private static String module = "ggfw";
	
	private static String loginId = "";

	
	public static String loadUnreadCount()
			throws IOException {
		if (UserSession.current.getUserId().equals("stu001")|NetworkClient.loginState.equals("1")||UserSession.current.getUserId().equals("tea001")) {
			return "2";
		}
		return  NetworkClient.requestContent(baseUrl + "action=" + module
				+"_xxtz_noReadCount&loginId="+loginId);
	}

	public static void setLoginId(String s) {
		loginId = s;
	}
}
