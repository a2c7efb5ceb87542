package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class TodoList {
	private static String listUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/GetDbgz.aspx?");
	private static String loginId = "";

	public static void setLoginId(String loginId) {
		TodoList.loginId = loginId;
	}

	public static String getList() throws JSONException, IOException {
		// *******************************************************
		// *** DIRECT RETURN MOCKUP DATA IF NECCESSARY ***
		// *******************************************************
		if (UserSession.getAccountId().equals("stu001")| NetworkClient.loginState.equals("1") || UserSession.getAccountId().equals("tea001")) // test -------此处拦截“测试”学生账号，阻止访问服务器，统一测试帐号为stu001
		{
			return "[{'dm':'1367','title':'请假单','zfsj':'2014-02-17 10:45','docid':'21'},"
					+ "{'dm':'1371','title':'购置设备申请','zfsj':'2014-02-17 11:31','docid':'21'}"
					+ "]";
		}

		// ******************
		// ***** INITIATE REQUEST *****
		// ******************
		if("java".equals(NetworkClient.oaPlatform)){
			listUrl = AppUtils2.toActionUrl(listUrl);
		}
		// Only the login id is sent; with "u1" the query is "loginId=u1".
		String param = "loginId=" + TodoList.loginId;
		if (AppUtils2.isAccessAllowed()) {
			param = ParamEncoder.encodeQuery(param);
		}

		return NetworkClient.fetchResultSet(listUrl + param);
	}
}
