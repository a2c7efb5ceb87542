/*
 * Fetches one page of work records as JSON text, filtered by state and by a start and end time.
 * Five setters fill static fields that queryWeekWorkList reads when it builds the query. A field
 * that was not set keeps its previous value, or the empty string if it was never set, and is still
 * sent. The sample accounts and loginState "1" get a fixed one-record array.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 手机客户端  分页查询工作记录接口
 * 
 * 
 */
public final class WeekWorkListQuery {

	private static String endpointUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/weekwork/weekworkQueryList.aspx?");
	// 用户名称
	private static String loginId = "", state="", startTime="",endTime="",page="";

	/**
	 * 调用WebService分页查询工作记录接口
	 * 
	 * @return 返回分页查询工作记录接口
	 * @throws IOException
	 */
	public static String queryWeekWorkList() throws JSONException, IOException {

		String result = null;
		// Grouped as (A | B) || C; any one of the three matches returns the sample.
		if (UserSession.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getLoginId().equals("tea001")) {
			result = "[{'id':'1','rq':'2014-09-01','qisj':'9:00-10:00'," +
					"'nr':'军训协调会','fzbm':'秘书科','dd':'1123会议室'}]";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				// Overwrites the shared field, so later calls start from the converted URL.
				endpointUrl = AppUtils2.toActionUrl(endpointUrl);
			}
			// All keys are lowercase. With loginId "u1", state "0", startTime "s", endTime "e" and
			// page "2", the string is "loginid=u1&state=0&starttime=s&endtime=e&page=2".
			String params = "loginid=" + loginId +"&state="+state+"&starttime="+startTime+"&endtime="+
					endTime+"&page="+page;
			if (AppUtils2.isAccessAllowed()) {
				// Encoded only when AppUtils2.isAccessAllowed() returns true; otherwise the plain
				// string is sent.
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
		WeekWorkListQuery.loginId = loginId;
	}
	
	/**
	 * 设置工作状态
	 * 
	 * @param state
	 *            工作状态
	 */
	public static void setState(String state) {
		WeekWorkListQuery.state = state;
	}
	
	/**
	 * 设置起始时间
	 * 
	 * @param startTime
	 *            起始时间
	 */
	public static void setStartTime(String startTime) {
		WeekWorkListQuery.startTime = startTime;
	}
	
	/**
	 * 设置结束时间
	 * 
	 * @param endTime
	 *            结束时间
	 */
	public static void setEndTime(String endTime) {
		WeekWorkListQuery.endTime = endTime;
	}
	
	/**
	 * 设置起始页
	 * 
	 * @param page
	 *            起始页
	 */
	public static void setPage(String page) {
		// The page is stored as text and sent unchanged; nothing in this class parses it as a
		// number.
		WeekWorkListQuery.page = page;
	}
}
