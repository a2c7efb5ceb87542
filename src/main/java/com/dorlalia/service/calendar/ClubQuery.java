/*
 * Returns club data as a JSON string. The fixed two-entry array is used for the login ids "stu001"
 * and "tea001" or when loginState is "1"; otherwise the club URL is fetched with no parameters.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;

/**
 * 查询社团信息
 * 
 * 
 */
public final class ClubQuery {
	/**
	 * 返回社团信息URL.
	 */
	private static String clubUrl = NetworkClient.studentUrl + "/wap/GetStxx.aspx";

	/**
	 * 查询社团信息
	 * 
	 * 
	 * @return 返回社团信息 json格式为[{'dm':'社团代码','mc':'社团名称'},...]
	 */
	public static String queryClubs() throws IOException {
		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		boolean flag2 = UserSession.current.getLoginId().equals("tea001");
		String json = null;
		if (flag | flag2) {
			json = "[{'dm':'000001','mc':'北国剧社'},{'dm':'000002','mc':'求索学社'}]";
		} else {

			String payLoad = null;
			// This check reads studentPlatform, matching the studentUrl base of clubUrl, and
			// stores the converted URL back into the field.
			if ("java".equals(NetworkClient.studentPlatform)) {
				clubUrl = AppUtils2.toActionUrl(clubUrl);
			}
			payLoad = clubUrl;

			// 调用接口
			json = NetworkClient.fetchResultSet(payLoad);
		}
		return json;
	}
}
