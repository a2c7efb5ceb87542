/*
 * Fetches the handling history of one item, chosen by the code stored through setCode, for the
 * login id stored through setLoginId. Canned data picks one of three fixed arrays by code.
 * Otherwise the query is encoded when access is allowed and the reply from
 * NetworkClient.fetchResultSet is returned unchanged.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class TodoRecords {
	private static String recordsUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/GetDbgzLzls.aspx?");
	private static String loginId = "";
	private static String code = "";

	public static void setLoginId(String loginId) {
		TodoRecords.loginId = loginId;
	}

	public static void setCode(String code) {
		TodoRecords.code = code;
	}

	public static String getRecords() throws IOException {
		// In the canned branch, codes "1367" and "1371" each get their own two-entry history, and
		// any other value, empty included, gets a third array; every entry has bt, xm, qssj, yj,
		// yjtjsj and clzt fields.
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccountId().equals("tea001")) // test -------此处拦截“测试”学生账号，阻止访问服务器，统一测试帐号为stu001
		{
			// 请假单
			if (TodoRecords.code.equals("1367"))
				return "[{"
						+ "'bt':'请假单','xm':'周红梅','qssj':'2014-02-18 10:45:33','yj':'同意','yjtjsj':'2014-02-18 10:47:03','clzt':'已完成'},"
						+ "{'bt':'审核','xm':'吴强','qssj':'2014-02-17 9:47:03','yj':'','yjtjsj':'2014-02-17 10:47:03','clzt':'处理中'}"
						+ "]";
			// 购置设备申请
			else if (TodoRecords.code.equals("1371"))
				return "[{'bt':'购置设备申请','xm':'郑丽','qssj':'2014-02-18 11:31:48','yj':'同意','yjtjsj':'2014-02-18 10:47:03','clzt':'已完成'},"
						+ "{'bt':'购置设备申请','xm':'钱伟','qssj':'无','yj':'同意','yjtjsj':'无','clzt':'未签收'}"
						+ "]";
			// 其它
			else
				return "[{'bt':'购置设备申请','xm':'郑丽','qssj':'2014-02-17 11:31:48','yj':'同意','yjtjsj':'2014-02-18 10:47:03','clzt':'已完成'},"
						+ "{'bt':'直接提交的审核','xm':'冯涛','qssj':'无','yj':'明白','yjtjsj':'无','clzt':'未签收'}"
						+ "]";
		}

		// 以下是运行时must have的参数
		if("java".equals(NetworkClient.oaPlatform)){
			recordsUrl = AppUtils2.toActionUrl(recordsUrl);
		}
		// With loginId "u1" and code "1371" the query is "loginId=u1&dm=1371".
		String param = "loginId=" + TodoRecords.loginId + "&dm=" + TodoRecords.code;
		if (AppUtils2.isAccessAllowed()) {
			param = ParamEncoder.encodeQuery(param);
		}
		String res = NetworkClient.fetchResultSet(recordsUrl + param);

		return res;
	}
}
