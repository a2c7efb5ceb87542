/*
 * Fetches a page of the notice list as a JSON string, filtered by the login id, time range,
 * department, title and page held in static fields. For two fixed account names or a login state
 * of "1" it returns a one-entry literal; otherwise it sends those values as a GET query.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

import org.json.JSONException;

/**
 * 通知公告列表
 * 
 */
public final class NoticeList {

	private static String requestUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/Info/NoticeList.aspx?");
	private static String loginId = "";
	private static String startTime = "";
	private static String endTime = "";
	private static String dep = "";
	private static String title = "";
	private static String page = "";

	public static String loadNoticeList() throws JSONException, IOException {
		if (UserSession.getAccount().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccount().equals("tea001")) {
			String jsonString = "";
			jsonString = "[{'id':'12',"
					+ "'title':'dddddd',"
					+ "'date':'2015-12-11 14:03',"
					+ "'editor':'陈晓东(8001)',"
					+ "'deo':'教务处',"
					+ "'zt':'0'}]";
			return jsonString;
		} else {
			if("java".equals(NetworkClient.oaPlatform)){requestUrl = AppUtils2.toActionUrl(requestUrl);}
			// Every filter is sent even when empty: with no setter called the query reads
			// "loginid=&starttime=&endtime=&dep=&title=&page=". The parameter names are lowercase,
			// so keep that spelling when adding filters.
			String requestParams = "loginid=" + loginId + "&starttime=" + startTime
					+ "&endtime=" + endTime + "&dep=" + dep + "&title=" + title + "&page=" + page;
			if (AppUtils2.isAccessAllowed()) {
				requestParams = ParamEncoder.encode(requestParams);
			}
			String jsonString = NetworkClient
					.fetchResultSet(requestUrl + requestParams);
			return jsonString;
		}
	}

	public static void setLoginId(String loginId) {
		NoticeList.loginId = loginId;
	}
	
	public static void setStartTime(String startTime) {
		NoticeList.startTime = startTime;
	}
	
	public static void setEndTime(String endTime) {
		NoticeList.endTime = endTime;
	}
	
	public static void setDep(String dep) {
		NoticeList.dep = dep;
	}
	
	public static void setPage(String page) {
		NoticeList.page = page;
	}
		
}
