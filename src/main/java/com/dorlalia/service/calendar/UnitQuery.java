/*
 * Returns the unit list as a JSON string of dwdm/dwmc rows. It gives three fixed rows for
 * "stu001", "tea001" or loginState "1"; otherwise it gives the GetYrdw.aspx response, fetched with
 * no parameters.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;

/**
 * 获取单位列表
 * 
 * 
 */
public final class UnitQuery {
	/**
	 * 获取单位信息URL
	 */
	private static String unitUrl = NetworkClient.studentUrl + "/wap/GetYrdw.aspx";

	/**
	 * 获取单位信息
	 * 
	 * 
	 * @return 返回单位信息, json格式为[{dwdm:'单位代码',dwmc:'单位名称'},...]
	 */
	public static String queryUnits() throws IOException {
		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		boolean flag2 = UserSession.current.getLoginId().equals("tea001");
		String json = null;
		if (flag | flag2) {
			json = "[{dwdm:'001',dwmc:'海尔特集团'},{dwdm:'002',dwmc:'联合传媒'},{dwdm:'003',dwmc:'美食连锁集团'}]";
		} else {
			// 获取url
			String payLoad = null;
			// The platform switch reads studentPlatform, matching the studentUrl base, and the
			// converted URL is stored back into the field.
			if ("java".equals(NetworkClient.studentPlatform)) {
				unitUrl = AppUtils2.toActionUrl(unitUrl);
			}
			payLoad = unitUrl;

			// 调用接口
			json = NetworkClient.fetchResultSet(payLoad);
		}
		return json;
	}
}
