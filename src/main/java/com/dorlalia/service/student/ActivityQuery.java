/*
 * Fetches the activity list for the `xn`, `xqM` and `stdm` values last stored by the static
 * setters, returned as a JSON string. queryActivities returns a fixed JSON literal when the
 * session user id is one of two fixed ids or loginState is "1". Otherwise it encrypts the query
 * string with schoolCode and sends a GET through NetworkClient.fetchResultSet. The fields are
 * static, so the setters must run before the query, and their values remain for every later call.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * 获取活动信息
 * 
 * 
 */
final public class ActivityQuery {

	/**
	 * Built once when the class is initialised, so a later change to NetworkClient.studentUrl is
	 * not picked up here.
	 */
	private static String url = NetworkClient.studentUrl
			+ "/wap/GetSthd.aspx";
	private static String module = "xs_twgz_sthd";
	private static String adminName = "webmaster";
	private static String dbUser = "sa";
	private static String xn = "";
	private static String xqM = "";
	private static String stdm = "";

	public static String queryActivities() throws IOException {
		String json = null;
		String param;
		String fullUrl;

		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			json = "[{\"hdzt\":\"活动主题\",\"stmc\":\"主办社团\",\"start_time\":\"开始时间\",\"end_time\":\"结束时间\",\"hddd\":\"活动地点\",\"bz\":\"备注\"}]";
		}else{
			// A "java" platform sends the path through AppUtils2.toActionUrl first; any other
			// value, including null, keeps url unchanged.
			if("java".equals(NetworkClient.studentPlatform)){
				// Example: xn "2013", xqM "0" and stdm "" give "xn=2013&xq_m=0&stdm=". That whole
				// string is encrypted and becomes the entire query after "?", with no key name in
				// front.
				param = "xn=" + xn + "&xq_m=" + xqM + "&stdm=" + stdm;
				String result = "sys_url" +url+"?"+param;
				String enparam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				fullUrl =  new StringBuilder(String.valueOf(AppUtils2.toActionUrl(url))).append("?").append(enparam).toString();
				String logLine = "sys_url"+fullUrl;

				json = NetworkClient.fetchResultSet(fullUrl);
			}else{
				param = "xn=" + xn + "&xq_m=" + xqM + "&stdm=" + stdm;	
				String result = "sys_url" +url+"?"+param;
				String enparam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);						
				fullUrl = new StringBuilder(url).append("?").append(enparam)
				.toString();
				String logLine = "sys_url"+fullUrl;

				json = NetworkClient.fetchResultSet(fullUrl);
			}			
		}		

		return json;
	}

	public static void setXn(String xn) {
		ActivityQuery.xn = xn;
	}

	public static void setXqM(String xqM) {
		ActivityQuery.xqM = xqM;
	}

	public static void setStdm(String stdm) {
		ActivityQuery.stdm = stdm;
	}

}
