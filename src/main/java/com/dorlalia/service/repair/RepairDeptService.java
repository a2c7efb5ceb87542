/*
 * Returns department data for repair requests: a fixed one-entry list for certain accounts,
 * otherwise the server's result from the CAS department endpoint.
 */
package com.dorlalia.service.repair;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;

import org.json.JSONException;

/**
 * 报修 部门信息请求类
 */
public final class RepairDeptService {
	/**
	 * 请求地址
	 */
	private static String url = NetworkClient.casServerUrl	+ "/wap/inf/getRepairDept.jsp";

	/**
	 * 发起网络请求 获取部门信息
	 * 
	 * @return 部门信息
	 * @throws IOException 请求失败
	 */
	public static String loadDepts() throws IOException, JSONException {

		// 测试数据
		if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1")
				||  UserSession.current.getUserId().equals("tea001")) {
			// Returned when the user id is stu001 or tea001, or when loginState is "1"; no request
			// is sent.
			return "[{'dm':'01','mc':'学生处'}]";
		}

		return NetworkClient.fetchResultSet(url);

	}

}
