/*
 * Queries a department's monthly attendance totals. setDeptCode and setYearMonth fill static
 * fields that query reads, so they must be called first, and their values carry over to later
 * calls. In sample mode the result depends only on the month; otherwise both values are encrypted
 * with the school code and posted to the staff server.
 */
package com.dorlalia.service.records;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 部门月考勤汇总
 */
public final class AttendanceSummary {
	// 部门代码
	private static String deptCode = "";
	// 查询的年月日
	private static String yearMonth = "";
	private static String url = NetworkClient.staffUrl + "/wap/getBmydkq.aspx";

	public static String query() throws IOException {
		String result = "";

		// 演示账号或样例数据模式下返回示例数据
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getAccountId().equals("tea001")) {
			// Only the exact string "2013-11" selects the first sample set; any other month,
			// including the empty default, gets the second.
			if (yearMonth.equals("2013-11")) {
				result = "[{'kqmc':'病假','ts':'6','rs':'6'},{'kqmc':'迟到','ts':'2','rs':'1'}]";
			} else {
				result = "[{'kqmc':'请假','ts':'6','rs':'20'},{'kqmc':'迟到','ts':'2','rs':'1'}]";
			}
		} else {
			if ("java".equals(NetworkClient.staffPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String actionUrl = url;
			// 将要提交到服务器的内容封装成Map
			Map params = new HashMap();
			params.put("bmdm", deptCode);// 部门代码
			params.put("ny", yearMonth);// 查询的年月日
			// 将要提交到服务器的参数设置到存放要发送的地址参数对象中
			String param = CryptoUtil.encrypt(params,
					NetworkClient.schoolCode);

			result = NetworkClient.postResultSet(actionUrl, param);
		}

		return result;
	}

	public static void setDeptCode(String code) {
		deptCode = code;
	}

	public static void setYearMonth(String date) {
		yearMonth = date;

	}

}
