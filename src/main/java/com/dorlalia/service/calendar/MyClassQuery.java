/*
 * Returns the class list for a login id as a JSON string whose rows use the keys bjdm and bjmc.
 * For "stu001", "tea001" or loginState "1" it returns one sample row; otherwise the login id is
 * encrypted with the school code and sent as the query string.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 查询我的班级信息
 * 
 * 
 */
public final class MyClassQuery {
	/**
	 * 返回我的班级信息URL.
	 */
	private static String myClassUrl = NetworkClient.studentUrl + "/wap/GetMybj_fdy.aspx";

	/**
	 * 查询我的班级信息
	 * 
	 * 
	 * @param loginId
	 *            ：登录用户名
	 * @return 返回该用户的班级信息，json格式为 [{bjdm:'班级代码',bjmc:'班级名称'},...]
	 */
	public static String queryMyClasses(String loginId) throws IOException {
		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		boolean flag2 = UserSession.current.getLoginId().equals("tea001");
		String json = null;
		if (flag | flag2) {
			json = "[{bjdm:'001',bjmc:'[2012010101]计算机01班(30)'}]";
		} else {
			// 构造参数
			String params = CryptoUtil.encryptQuery("loginId=" + loginId, NetworkClient.schoolCode);

			String payLoad = null;
			// The converted URL is used only for this request, and the static field keeps its
			// original value.
			if ("java".equals(NetworkClient.studentPlatform)) {
				payLoad = AppUtils2.toActionUrl(myClassUrl) + "?" + params;
			} else {
				payLoad = myClassUrl + "?" + params;
			}

			// 调用接口
			json = NetworkClient.fetchResultSet(payLoad);

		}
		return json;
	}
}
