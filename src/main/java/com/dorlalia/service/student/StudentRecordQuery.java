/*
 * Fetches a student's record for the loginId last set, returned as a JSON string. In the
 * fixed-literal case, one of two records is chosen by loginId. Otherwise the choice of endpoint,
 * encoder and platform flag depends on schoolCode. One code uses the studentUrl path, CryptoUtil
 * and studentPlatform. Every other code uses the eduUrl path, ParamEncoder and eduPlatform. Both
 * branches write the converted address back into the static url, so the value seen by a call
 * depends on the calls before it.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * 获取学生学籍档案
 * 
 * 
 */
final public class StudentRecordQuery {
	/**
	 * Starts at the eduUrl path and is set once at class initialisation. The request branches
	 * below may reassign it, and the new value stays for later calls.
	 */
	private static String url = NetworkClient.eduUrl
			+ "/wap/MyXjda.aspx";
	private static String module = "xs_xssw_xsda_detail";
	private static String adminName = "webmaster";
	private static String dbUser = "sa";
	private static String loginId = "";

	public static String queryStudentRecord() throws IOException {
		String json = null;
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			// An exact match of loginId with this literal selects the first record; any other
			// loginId, including the empty default, selects the second.
			if (loginId.equals("11111506"))
				json = "[{'yhxh':'11111506','xm':'陈雨晨','cym':'','xmpy':'','xb':'男','sfzjlx':'身份证','sfzjh':'110000198811130011','csrq':'1988-11-13','csd':'','jg':'','zzmm':'','hjlb':'','gatqw':'','mz':'汉族','gj':'中华人民共和国','hyzt':'','jkzk':'','rxnj':'2011','gkksh':'','pycc':'','kslb':'','syd':'','sydw':'','rxwhcd':'','kl':'','whcj':'','kstc':'','lqzy':'','rxfs':'','wyyz':'','tzsbh':'','lqpc':'','txdz':'','yzbm':'','dh':'','yddh':'','dzyx':'','ssbj':'计辅111','yhzh':'','photopath':'../_photo/student/201100002021lkEbqvAf4d.JPG','fdyxm':'周文博','fdydh':'13000000000'}]";
			else
				json = "[{'yhxh':'11111507','xm':'吴子涵','cym':'','xmpy':'','xb':'女','sfzjlx':'身份证','sfzjh':'110000198811130022','csrq':'1988-11-13','csd':'','jg':'','zzmm':'','hjlb':'','gatqw':'','mz':'汉族','gj':'中华人民共和国','hyzt':'','jkzk':'','rxnj':'2011','gkksh':'','pycc':'','kslb':'','syd':'','sydw':'','rxwhcd':'','kl':'','whcj':'','kstc':'','lqzy':'','rxfs':'','wyyz':'','tzsbh':'','lqpc':'','txdz':'','yzbm':'','dh':'','yddh':'','dzyx':'','ssbj':'计辅111','yhzh':'','photopath':'../_photo/student/201100002021lkEbqvAf4d.JPG','fdyxm':'周文博','fdydh':'13000000000'}]";
		} else{
			// For this schoolCode the path is rebuilt from studentUrl on every call before any
			// conversion, so repeated calls always start from the same base.
			if(NetworkClient.schoolCode.equals("13039")){
				String param = "loginId="+loginId;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				url =  NetworkClient.studentUrl + "/wap/MyXjda.aspx";
				if("java".equals(NetworkClient.studentPlatform)){
					url = AppUtils2.toActionUrl(url);
				}
				String fullUrl =  new StringBuilder(String.valueOf(url)).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(fullUrl);
			}else{
				String param = "loginId="+loginId;
				// Other school codes encode the query with ParamEncoder instead of
				// CryptoUtil.encrypt, keyed by the same schoolCode.
				String encryParam = ParamEncoder.encode(param,NetworkClient.schoolCode);		
				if("java".equals(NetworkClient.eduPlatform)){
					// Stores the result back into the static url, so a later call with eduPlatform
					// "java" passes the already converted address through toActionUrl again.
					url =  AppUtils2.toActionUrl(url);
				}
				String fullUrl =  new StringBuilder(String.valueOf(url)).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(fullUrl);
			}			
		}		
		
		return json;
	}

	public static void setLoginId(String loginId) {
		StudentRecordQuery.loginId = loginId;
	}
}
