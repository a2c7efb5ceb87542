/*
 * Exposes the logged-in user through static methods over one shared AppUpdateInfo, with several
 * aliases reading the same fields. The school code comes from NetworkClient instead.
 */
package com.dorlalia.model;

import com.dorlalia.util.NetworkClient;

import org.json.JSONObject;

/**
 * 当前登录用户
 */
public final class UserSession {
	/**
	 * Public and non-final, so assigning a new object switches every static getter to it at once.
	 */
	public static AppUpdateInfo current = new AppUpdateInfo();

	// 登录帐号
	public static String getUserId() {
		return current.getUserId();
	}

	public static String getLoginId() {
		return getUserId();
	}

	public static String getAccountId() {
		return getUserId();
	}

	public static String getLoginName() {
		// Returns the account id, just as getUserId does. The person's name comes from
		// getUserName.
		return getUserId();
	}

	public static String getAccount() {
		return getUserId();
	}

	public static String getUserID() {
		return getUserId();
	}

	// 用户姓名
	public static String getUserName() {
		return current.getLoginName();
	}

	public static String getUserType() {
		return current.getUserType();
	}

	public static String getPassword() {
		return current.getPassword();
	}

	public static String getSchoolCode() {
		// Read from NetworkClient, not from current, so replacing current leaves it unchanged.
		return NetworkClient.schoolCode;
	}

	public static JSONObject getUserInfo() {
		return current.getUserInfo();
	}

	public static JSONObject getMenuRights() {
		return current.getUserInfo();
	}

	// 修改密码后保存新密码
	public static void savePassword(String password) {
		// Changes only the in-memory password on current.
		current.setPassword(password);
	}
}
