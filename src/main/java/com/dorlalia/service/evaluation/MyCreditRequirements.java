/*
 * Loads the user's credit requirement data as a string, on the same path as the course list: a
 * fixed literal when the user id is stu001 or tea001 or loginState is "1", otherwise a POST of the
 * stored credentials to MyXyJz.aspx.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class MyCreditRequirements {
	private static String baseUrl = NetworkClient.eduUrl+"/wap/MyXyJz.aspx";
	private static String userId = "";
	private static String password = "";
	
	/***
	 * 加载数据
	 * @throws IOException 
	 */
	public static String load() throws IOException{
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1")||UserSession.getUserId().equals("tea001")){
			return "{xyjz:[{zxnjzy:'2009/教育学',xdlx:'主修',detail:[{lb:'公共必修课',xf:'37.0',qdxf:'12.0',hxxdxf:'25.0'}," +
																	"{lb:'专业必修课',xf:'46.0',qdxf:'11.0',hxxdxf:'35.0'}]" +
					"},{zxnjzy:'2009/美术学',xdlx:'辅修',detail:[{lb:'公共必修课',xf:'37.0',qdxf:'12.0',xbxxf:'25.0'}," +
																	"{lb:'专业必修课',xf:'46.0',qdxf:'11.0',xbxxf:'35.0'}]}]}";
		}else{
			// Unset fields stay empty, so without the setters the body is "userid=&passWD=" before
			// encoding.
			StringBuilder sb = new StringBuilder();
			sb.append("userid=");sb.append(userId);
			sb.append("&passWD=");sb.append(password);
			// When eduPlatform is "java" the page address becomes an action URL; any other value,
			// null included, keeps baseUrl.
			String url = "java".equals(NetworkClient.eduPlatform) ? AppUtils2.toActionUrl(baseUrl) : baseUrl;
			return NetworkClient.postText(url, ParamEncoder.encodeQuery(sb.toString(), NetworkClient.schoolCode));
		}
	}
	
	/***
	 * 设置用户ID
	 * @param userId
	 */
	public static void setUserId(String userId){
		MyCreditRequirements.userId = userId;
	}
	
	/***
	 * 设置密码
	 * @param password
	 */
	public static void setPassword(String password){
		MyCreditRequirements.password = password;
	}
}
