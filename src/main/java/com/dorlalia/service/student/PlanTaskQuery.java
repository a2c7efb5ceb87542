/*
 * Fetches the plan tasks for the class code and month last set, returned as a JSON string. When
 * the session user id matches one of two fixed ids or loginState is "1", a fixed literal comes
 * back. Otherwise "bjdm=…&ny=…" is encrypted with schoolCode and sent by GET. The URL goes through
 * AppUtils2.toActionUrl on a "java" studentPlatform. setClassCode and setMonth write static fields
 * and must precede queryPlanTasks.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * 获取学生工作计划
 * 
 * 
 */
final public class PlanTaskQuery {
	private static String url = NetworkClient.studentUrl
			+ "/wap/getYgzjh.aspx";
	private static String module = "xs_jcxx_cfxx";
	private static String emptyName = "";
	private static String adminName = "webmaster";
	private static String dbUser = "sa";
	private static String month = "";
	private static String classCode = "";

	public static String queryPlanTasks() throws IOException {
		String json = null;
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			json = "[{'content':'计划任务'}]";
		}else{
			if("java".equals(NetworkClient.studentPlatform)){
				// Class code goes first and month second. With classCode "A1" and an unset month
				// the plaintext is "bjdm=A1&ny=" before encryption.
				String param = "bjdm="+classCode+"&ny="+month;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				String fullUrl = new StringBuilder(String.valueOf(AppUtils2.toActionUrl(url))).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(fullUrl);
			}else{
				String param = "bjdm="+classCode+"&ny="+month;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				String fullUrl = new StringBuilder(url).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(fullUrl);
			}			
		}	
		
		return json;
	}

	public static void setClassCode(String classCode) {
		PlanTaskQuery.classCode = classCode;
	}

	public static void setMonth(String month) {
		PlanTaskQuery.month = month;
	}
}
