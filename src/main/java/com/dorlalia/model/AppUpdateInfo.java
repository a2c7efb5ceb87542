/*
 * Holds the logged-in user's id, name, password, user type, a type string and a JSON object of
 * menu rights. Many alias accessors map onto these same fields, and UserSession keeps one shared
 * instance.
 */
package com.dorlalia.model;

import org.json.JSONObject;

/**
 * 登录用户信息
 */
public final class AppUpdateInfo {
	/**
	 * Every string field starts empty rather than null, and userInfo starts as an empty
	 * JSONObject.
	 */
	private String userId = "";
	private String loginName = "";
	private String password = "";
	private String userType = "";
	private String type = "";
	// 菜单权限
	private JSONObject userInfo = new JSONObject();

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * setUserCode and setAccount both write userId, so whichever alias is called last wins.
	 */
	public void setUserCode(String userCode) {
		setUserId(userCode);
	}

	public void setAccount(String account) {
		setUserId(account);
	}

	/**
	 * getLoginId, getUserCode, getRole and getAccount all return userId. getRole gives the id, not
	 * a separate role value.
	 */
	public String getLoginId() {
		return userId;
	}

	public String getUserCode() {
		return userId;
	}

	public String getRole() {
		return userId;
	}

	public String getAccount() {
		return userId;
	}

	// 姓名
	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getUserName() {
		return loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * setLevel writes the password field, and setSubject below writes userType.
	 */
	public void setLevel(String password) {
		setPassword(password);
	}

	// STU 学生 / TEA 教师
	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setSubject(String userType) {
		setUserType(userType);
	}

	public String getType() {
		return type;
	}

	/**
	 * setAction is the only writer of type.
	 */
	public void setAction(String type) {
		this.type = type;
	}

	public JSONObject getUserInfo() {
		return userInfo;
	}

	/**
	 * Returns the same JSONObject instance as getUserInfo. setMenuData below replaces it exactly
	 * as setUserInfo does.
	 */
	public JSONObject getPermissions() {
		return userInfo;
	}

	public void setUserInfo(JSONObject userInfo) {
		this.userInfo = userInfo;
	}

	public void setMenuData(JSONObject userInfo) {
		setUserInfo(userInfo);
	}
}
