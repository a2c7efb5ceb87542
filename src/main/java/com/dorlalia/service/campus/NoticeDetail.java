package com.dorlalia.service.campus;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;

public final class NoticeDetail {
	//获取服务器动态地址，和每个不同的服务名拼接，得到一个完整的url
	private static String baseUrl = NetworkClient.mpServerUrl + "/wap/wapController.jsp?";
	//固定服务名
	private static String module = "ggfw";
	//公告dm
	private static String noticeCode = "";


	public static String loadNoticeDetail()
			throws IOException {
		if (UserSession.current.getUserId().equals("stu001")|NetworkClient.loginState.equals("1")||UserSession.current.getUserId().equals("tea001")) {
			return "[{'dm':'01', 'title':'篮球比赛','time':'2013-4-5', 'fsr':'[webmaster]WEBMASTER','content':'本学院举行一次迎新球篮赛，欢迎新老学生届时参加'}]";
		}
		return  NetworkClient.fetchResultSetNormalized(baseUrl + "action=" + module
				+"_xxtz_detail"
				+"&dm="+noticeCode);
	}

	public static void setNoticeCode(String s) {
		noticeCode = s;
	}
}
