/*
 * Returns campus areas as a JSON string. It gives a fixed four-entry array when the login id is
 * "stu001" or loginState is "1"; otherwise it gives the server response from GetSchoolArea.aspx,
 * fetched with no parameters.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;

/**
 * 查询校区信息
 * 
 * 
 */
public final class CampusAreaQuery {
	/**
	 * 获取校区信息URL
	 */
	private static String campusAreaUrl = NetworkClient.staffUrl + "/wap/GetSchoolArea.aspx";

	/**
	 * 获取校区信息
	 * 
	 * @return 返回校区信息， json格式为{'dm':'校区代码','mc':'校区名称'}
	 */
	public static String queryCampusAreas() throws IOException {
		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		String json = null;
		if (flag) {
			json = "[{'dm':'001','mc':'新校区'},{'dm':'002','mc':'南校区'},{'dm':'003','mc':'北校区'},{'dm':'004','mc':'东校区'}]";
		} else {
			// 获取url
			String payLoad = null;
			// On the java platform the converted URL is written back into the static field before
			// it is used.
			if ("java".equals(NetworkClient.eduPlatform)) {
				campusAreaUrl = AppUtils2.toActionUrl(campusAreaUrl);
			}
			payLoad = campusAreaUrl;

			// 调用接口
			json = NetworkClient.fetchResultSet(payLoad);
		}
		return json;
	}
}
