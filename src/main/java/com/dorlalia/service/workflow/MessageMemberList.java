/*
 * Fetches one page of member entries for the login id, using static fields that setLoginId and
 * setPage fill before getList is called. A fixed two-entry array of id and member values is
 * returned when the canned-data condition holds. Otherwise the two values are sent as a query,
 * encoded when access is allowed, through NetworkClient.fetchResultSet.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class MessageMemberList {
	private static String listUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/sendOaMessageMemberList.aspx?");
	private static String loginId = "";
	/**
	 * Sent as given; an empty value goes out as "page=" with nothing after it.
	 */
	private static String page = "";

	public static void setLoginId(String loginId) {
		MessageMemberList.loginId = loginId;
	}

	public static void setPage(String page) {
		MessageMemberList.page = page;
	}

	public static String getList() throws JSONException, IOException {
		// *******************************************************
		// *** DIRECT RETURN MOCKUP DATA IF NECCESSARY ***
		// *******************************************************
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccountId().equals("tea001"))
		// test -------此处拦截“测试”学生账号，阻止访问服务器，统一测试帐号为stu001
		{
			// Each entry pairs an id with a member label that repeats the id in brackets.
			return "[{'id':'8000','member':'[8000]党委'},{'id':'8001','member':'[8001]赵一鸣'}]";
		}

		// ******************************
		// ***** INITIATE REQUEST *****
		// ******************************
		if("java".equals(NetworkClient.oaPlatform)){
			listUrl = AppUtils2.toActionUrl(listUrl);
		}
		// With loginId "u1" and page "2" the query is "loginid=u1&page=2".
		String param = "loginid=" + MessageMemberList.loginId + "&page="
				+ MessageMemberList.page;
		if (AppUtils2.isAccessAllowed()) {
			param = ParamEncoder.encodeQuery(param);
		}

		return NetworkClient.fetchResultSet(listUrl + param);
	}
}
