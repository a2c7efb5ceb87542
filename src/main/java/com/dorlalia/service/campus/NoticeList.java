package com.dorlalia.service.campus;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;

public final class NoticeList {
	
	private static String baseUrl =  NetworkClient.mpServerUrl + "/wap/wapController.jsp?";
	
	private static String module = "ggfw";

	private static String loginId = "";

	
	public static String loadNoticeList()
			throws IOException {
		if (UserSession.current.getUserId().equals("stu001")|NetworkClient.loginState.equals("1")||UserSession.current.getUserId().equals("tea001")) {
			return "[{'dm':'','title':'篮球比赛篮球比赛篮球比赛篮球比赛','sj':'2013-4-5','flag':'0'}," +
					"{'dm':'','title':'足球比赛','sj':'2013-4-4','flag':'0'}," +
					"{'dm':'','title':'羽毛球比赛','sj':'2013-4-3','flag':'1'}," +
					"{'dm':'','title':'台球比赛','sj':'2013-4-2','flag':'1'}]";
		}
		return  NetworkClient.requestContent(baseUrl + "action=" + module
				+"_xxtz&loginId="+loginId);
	}

	public static void setLoginId(String s) {
		loginId = s;
	}
}
