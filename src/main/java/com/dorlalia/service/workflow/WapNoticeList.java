/*
 * Fetches a page of the wap notice list as a JSON string using the login id and page set through
 * the static setters, or returns a six-entry literal for two fixed account names or a login state
 * of "1".
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

import org.json.JSONException;

/**
 * wap版通知公告列表
 * 
 */
public final class WapNoticeList {

	/**
	 * Unlike the other classes here, the path is appended to oaUrl directly rather than passed
	 * through AppUtils2.mapServiceUrl.
	 */
	private static String requestUrl = NetworkClient.oaUrl + "/wap/info/gettzgg.aspx?";
	private static String loginId = "";
	private static String page = "";

	public static String loadNoticeList() throws JSONException, IOException {
		if (UserSession.getAccount().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccount().equals("tea001")) {
			String jsonString = "";
			// Each entry carries only 'id' and a 'title' that ends with the publish time in
			// parentheses.
			jsonString = "[{'id':'68',"
					+ "'title':'关于为国际化专业教育学院学生开展系列专题讲座的通知(2015-05-28 16:23)'},"
					+ "{'id':'58',"
					+ "'title':'关于中央制冷机组开启时间的通知(2015-05-27 14:26)'},"
					+ "{'id':'75',"
					+ "'title':'test0603(2015-06-03 14:57)'},"
					+ "{'id':'73',"
					+ "'title':'关于组织开展2015年政工专业人员经常性继续教育网络培训以及拟申报初、中级政工专业职称“以考参评”考试的通知(2015-06-01 10:06)'},"
					+ "{'id':'85',"
					+ "'title':'关于报送各二级网站主要负责人及网站管理员的通知(2015-06-04 10:29)'},"
					+ "{'id':'50',"
					+ "'title':'样本学校数字化校园平台测试上线通知(2015-05-27 12:04)'}]";
			return jsonString;
		} else {
			if("java".equals(NetworkClient.oaPlatform)){requestUrl = AppUtils2.toActionUrl(requestUrl);}
			// Login id "u1" and page "2" give "loginId=u1&page=2" before any encoding.
			String requestParams = "loginId=" + loginId + "&page=" + page;
			if (AppUtils2.isAccessAllowed()) {
				requestParams = ParamEncoder.encode(requestParams);
			}
			String jsonString = NetworkClient
					.fetchResultSet(requestUrl + requestParams);
			return jsonString;
		}
	}

	public static void setLoginId(String loginId) {
		WapNoticeList.loginId = loginId;
	}
	
	public static void setPage(String page) {
		WapNoticeList.page = page;
	}
		
}
