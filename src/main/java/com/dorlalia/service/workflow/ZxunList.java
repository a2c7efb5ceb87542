/*
 * Fetches a page of information items from the OA server. Callers set the static filters and then
 * call getList, which returns the server's JSON text. The test accounts or loginState "1" get one
 * fixed sample item. Otherwise the filters are joined into a query and encoded when
 * isAccessAllowed is true. The query is then appended straight onto listUrl.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class ZxunList {
	/**
	 * Resolved once at class load from oaUrl and mapServiceUrl.
	 */
	private static String listUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/Info/getZxList.aspx?");
	private static String loginId = "";
	private static String startTime = "";
	private static String endTime = "";
	private static String department = "";
	private static String title = "";
	/**
	 * Extra parameter passed through as the final "param" value.
	 */
	private static String param = "";
	private static String page = "";

	public static void setLoginId(String loginId) {
		ZxunList.loginId = loginId;
	}

	public static void setStartTime(String startTime) {
		ZxunList.startTime = startTime;
	}

	public static void setEndTime(String endTime) {
		ZxunList.endTime = endTime;
	}

	public static void setDepartment(String department) {
		ZxunList.department = department;
	}

	public static void setPage(String page) {
		ZxunList.page = page;
	}
	
	public static void setParam(String param) {
		ZxunList.param = param;
	}
	
	public static String getList() throws JSONException, IOException {
		// *******************************************************
		// *** DIRECT RETURN MOCKUP DATA IF NECCESSARY ***
		// *******************************************************
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccountId().equals("tea001"))
		// test -------此处拦截“测试”学生账号，阻止访问服务器，统一测试帐号为stu001
		{
			return "[{'id':'12','title':'dddddd','date':'2015-12-11 14:03','editor':'赵一鸣(8001)'}]";
		}

		// ******************************
		// ***** INITIATE REQUEST *****
		// ******************************
		if("java".equals(NetworkClient.oaPlatform)){
			listUrl = AppUtils2.toActionUrl(listUrl);
		}
		
		// This local shadows the static param field, which is read explicitly as ZxunList.param.
		// Values are joined without escaping.
		String param = "loginid=" + ZxunList.loginId + "&starttime="
				+ ZxunList.startTime + "&endtime=" + ZxunList.endTime + "&dep="
				+ ZxunList.department + "&title=" + ZxunList.title + "&page="
				+ ZxunList.page + "&param="+ZxunList.param;
		if (AppUtils2.isAccessAllowed()) {
			// The query is encoded only when access is allowed; otherwise it is sent as plain
			// text.
			param = ParamEncoder.encodeQuery(param);
		}

		return NetworkClient.fetchResultSet(listUrl + param);
	}
}
