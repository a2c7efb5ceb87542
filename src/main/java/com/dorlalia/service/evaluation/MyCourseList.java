/*
 * Loads the current user's course list as a string. load returns a fixed literal when the user id
 * is stu001 or tea001 or loginState is "1". Otherwise it posts the userid and passWD given to the
 * setters to MyCxKc.aspx. These values are static and shared, so setUserId and setPassword must
 * run before load.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class MyCourseList {
	/**
	 * Set once when the class initializes, so a later change to NetworkClient.eduUrl is not seen
	 * here.
	 */
	private static String baseUrl = NetworkClient.eduUrl+"/wap/MyCxKc.aspx";
	private static String userId = "";
	private static String password = "";
	
	/***
	 * 加载
	 * @throws IOException 
	 */
	public static String load() throws IOException{
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			return "{cxkc:[{'xnxq':'2012-2013学年第二学期'," +
							"'kc':[{'kchj':'[010050]教育学','xf':'5.0','lb':'专业课/必修课','khfs':'考试'}," +
									"{'kchj':'[010060]心理学','xf':'3.0','lb':'专业课/必修课','khfs':'考试'}]" +
							"}]}";
		}else{
			StringBuilder sb = new StringBuilder();
			sb.append("userid=");sb.append(userId);
			sb.append("&passWD=");sb.append(password);
			
			String url = "java".equals(NetworkClient.eduPlatform) ? AppUtils2.toActionUrl(baseUrl) : baseUrl;
			return NetworkClient.postText(url, ParamEncoder.encodeQuery(sb.toString(), NetworkClient.schoolCode));
		}
	}
	
	/***
	 * 设置用户ID
	 * @param userId
	 */
	public static void setUserId(String userId){
		MyCourseList.userId = userId;
	}
	
	/***
	 * 设置密码
	 * @param password
	 */
	public static void setPassword(String password){
		MyCourseList.password = password;
	}
}
