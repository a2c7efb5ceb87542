/*
 * Logs in with two GETs. The CAS check must return flag "0"; its type then selects the menu role.
 * A filled AppUpdateInfo is returned, and null is returned on rejection or failure.
 */
package com.dorlalia.service.main;

import com.dorlalia.model.AppUpdateInfo;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录：统一身份认证校验用户名密码，再取该身份的移动菜单
 */
public final class LoginService {

	/**
	 * @return 登录用户，用户名或密码错误时为 null
	 */
	public AppUpdateInfo login(String userName, String password) {
		try {
			// Only the password is URL-encoded; the user name goes into the query as is.
			JSONObject check = new JSONObject(NetworkClient.fetchResultSet(NetworkClient.casServerUrl
					+ "/cas/loginCheckServlet?userID=" + userName + "&passWD=" + URLEncoder.encode(password, "UTF-8")));
			if (!"0".equals(check.getString("flag"))) {
				return null;
			}
			String type = check.getString("type");
			JSONObject menus = new JSONObject(NetworkClient.fetchResultSet(NetworkClient.mpServerUrl
					+ "/wap/wapController.jsp?action=mobileMenus&xxdm=" + NetworkClient.schoolCode
					+ "&roleId=" + (type.equals("TEA") ? "TE" : "XS") + "&cardType=" + NetworkClient.schoolName));
			AppUpdateInfo user = new AppUpdateInfo();
			user.setUserId(userName);
			user.setPassword(password);
			user.setUserType(type);
			user.setUserInfo(menus);
			return user;
		} catch (JSONException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
	}
}
