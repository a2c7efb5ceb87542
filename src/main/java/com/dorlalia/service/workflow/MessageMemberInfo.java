/*
 * Fetches one page of messages for a chosen member; the canned entries show user, title, content
 * and time fields. The three setters fill static fields that getInfo reads on its next call, and
 * those values stay across calls for every caller. getInfo returns a fixed three-entry array when
 * the canned-data condition holds. Otherwise it joins the fields into a query, encodes it when
 * access is allowed, and fetches the result set.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class MessageMemberInfo {
	private static String infoUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/sendOaMessageMemberInfo.aspx?");
	/**
	 * All three start empty and are sent exactly as set, with no escaping of "&" or "=".
	 */
	private static String loginId = "", member = "", page = "";

	public static void setLoginId(String loginId) {
		MessageMemberInfo.loginId = loginId;
	}

	public static void setMember(String member) {
		MessageMemberInfo.member = member;
	}

	public static void setPage(String page) {
		MessageMemberInfo.page = page;
	}

	public static String getInfo() throws JSONException, IOException {
		// *******************************************************
		// *** DIRECT RETURN MOCKUP DATA IF NECCESSARY ***
		// *******************************************************
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccountId().equals("tea001"))
		// test -------此处拦截“测试”学生账号，阻止访问服务器，统一测试帐号为stu001
		{
			// Returned without any network access; keys and values are single-quoted.
			return "[{'user':'[8000]赵一鸣','title':'请示','content':'开展调研工作，向领导请示','time':'2014-05-25 13:00:00'},"
					+ "{'user':'[8000]孙海','title':'汇报工作','content':'汇报工作','time':'2014-05-25 12:00:00'},"
					+ "{'user':'[8000]赵一鸣','title':'重新再来','content':'无','time':'2014-05-21 13:00:00'}]";
		}
		
		// ******************************
		// ***** INITIATE REQUEST *****
		// ******************************
		if("java".equals(NetworkClient.oaPlatform)){
			infoUrl = AppUtils2.toActionUrl(infoUrl);
		}
		// The key is lower-case "loginid" here, while MessageCount sends "loginId"; with loginId
		// "u1", member "8000" and page "1" this gives "loginid=u1&member=8000&page=1".
		String param = "loginid=" + MessageMemberInfo.loginId + "&member="
				+ MessageMemberInfo.member + "&page=" + MessageMemberInfo.page;
		// The encoded string replaces the plain one, so only the encoded form is appended to
		// infoUrl.
		if (AppUtils2.isAccessAllowed()) {
			param = ParamEncoder.encodeQuery(param);
		}

		return NetworkClient.fetchResultSet(infoUrl + param);
	}
}
