/*
 * Deletes one lost-and-found record chosen by the code stored with setItemCode, which must be
 * called before deleteItem and persists between calls. The sample accounts and loginState "1" get
 * "0" without a server call; other users send a GET with action "swzl_del".
 */
package com.dorlalia.service.lostitem;

import java.io.IOException;
import java.net.URLEncoder;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

public final class LostItemDelete {
	private static String url = NetworkClient.mpServerUrl+"/wap/wapController.jsp?";

	private static String module = "swzl";
	private static String itemCode = "";

	public static String deleteItem() throws IOException {
		// 演示账号不访问服务器
		if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001")) {
			return "0";
		} else {
			String request = url + "action=" + module + "_del&dm=" + URLEncoder.encode(itemCode, "UTF-8");
			return NetworkClient.requestContent(request);
		}
	}

	public static void setItemCode(String itemCode) {
		LostItemDelete.itemCode = itemCode;
	}
}
