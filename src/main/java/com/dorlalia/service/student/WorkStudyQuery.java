/*
 * Fetches the work-study positions for the `xn`, `xqM` and loginId values last set, returned as a
 * JSON string. A session with either of two fixed user ids, or loginState "1", gets a fixed
 * single-entry literal. Otherwise the three values are joined into one query string, encrypted
 * with schoolCode and sent by GET to the MyQgzx path. The path goes through AppUtils2.toActionUrl
 * when studentPlatform is "java". The setters store static state that every later call reuses.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

final public class WorkStudyQuery {
	/**
	 * Computed once at class initialisation from studentUrl; a later change to that base does not
	 * reach this field.
	 */
	private static String url = NetworkClient.studentUrl + "/wap/MyQgzx.aspx";
	private static String module = "xs_zxgl_qgzx";
	private static String adminName = "webmaster";
	private static String dbUser = "sa";
	private static String xn = "";
	private static String xqM = "";
	private static String loginId = "";
	
	public static String queryWorkStudy() throws IOException {
		String json = null;
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			json = "[{'gwmc':'扫地','gwzz':'学校广场'}]";
		} else{
			if("java".equals(NetworkClient.studentPlatform)){
				// Example: xn "2013", xqM "0" and loginId "abc" give "xn=2013&xq_m=0&loginId=abc",
				// which is encrypted whole and appended after "?".
				String param = "xn=" + xn+"&xq_m="+xqM+"&loginId="+loginId;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);			
				String fullUrl = new StringBuilder(String.valueOf(AppUtils2.toActionUrl(url))).append("?").append(encryParam).toString();				
				String logLine = "sys_url"+fullUrl;
				json = NetworkClient.fetchResultSet(fullUrl);
			}else{
				String param = "xn=" + xn+"&xq_m="+xqM+"&loginId="+loginId;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);			
				String fullUrl = new StringBuilder(url).append("?").append(encryParam).toString();				
				String logLine = "sys_url"+fullUrl;
				json = NetworkClient.fetchResultSet(fullUrl);
			}			
		}
		return json;		
	}
	
	public static void setXn(String xn){
		WorkStudyQuery.xn = xn;
	}
	
	public static void setXqM(String xqM){
		WorkStudyQuery.xqM = xqM;
	}
	public static void setLoginId(String loginId){
		WorkStudyQuery.loginId = loginId;
	}
}
