/*
 * Fetches the full details of one work record as JSON text. setLoginId and setId fill static
 * fields that queryWeekWorkDetail reads when it builds the query, so both must be set first; the
 * values stay in place between calls. The sample accounts and loginState "1" get a fixed one-entry
 * array instead of a server reply.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 手机客户端  查询一条工作记录的详细信息接口
 * 
 * 
 */
public final class WeekWorkDetailQuery {

	private static String endpointUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/weekwork/weekworkQueryDetail.aspx?");
	// 用户名称
	private static String loginId = "", id = "";

	/**
	 * 调用WebService查询一条工作记录的详细信息接口
	 * 
	 * @return 返回查询一条工作记录的详细信息接口
	 * @throws IOException
	 */
	public static String queryWeekWorkDetail() throws IOException {

		String result = null;
		if (UserSession.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getLoginId().equals("tea001")) {
			result = "[{'jb':'学校','rq':'2014-09-01','qisj':'9:00-10:00'," +
					"'nr':'军训协调会','fzbm':'秘书科','xtbm':'协同部门'," +
					"'dd':'1123会议室','cjry':'李华副书记、武装保卫处及相关部门负责人'," +
					"'bz':'备注','fzr':'负责人'}]";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				// Overwrites the shared field, so later calls start from the converted URL.
				endpointUrl = AppUtils2.toActionUrl(endpointUrl);
			}
			// The key here is lowercase "loginid", unlike "loginId" in the auditing queries. With
			// loginId "u1" and id "12", the string is "loginid=u1&id=12".
			String params = "loginid=" + loginId +"&id="+id;
			if (AppUtils2.isAccessAllowed()) {
				// Encoded only when AppUtils2.isAccessAllowed() returns true.
				params = ParamEncoder.encode(params);
			}
			result = NetworkClient.fetchResultSet(endpointUrl + params);
		}
		return result;
	}

	/**
	 * 设置登录账户名称
	 * 
	 * @param loginId
	 *            账户名
	 */
	public static void setLoginId(String loginId) {
		WeekWorkDetailQuery.loginId = loginId;
	}
	
	
	/**
	 * 设置工作id
	 * 
	 * @param id
	 *            工作id
	 */
	public static void setId(String id) {
		WeekWorkDetailQuery.id = id;
	}
	
}
