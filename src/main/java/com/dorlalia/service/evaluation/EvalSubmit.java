package com.dorlalia.service.evaluation;

import java.io.IOException;
import java.util.Map;

import com.dorlalia.app.session.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.codec.ParamEncoder;

public final class EvalSubmit {
	private static Map params;
	private static String baseUrl = NetworkClient.versionName;
	private static String role = "";
	
	public static String submit() throws IOException{
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			return "1";
		}else{
			if("java".equals(NetworkClient.roleName)){
				baseUrl = AppUtils2.toActionUrl(baseUrl); 
			}
			String url;
			if("STU".equals(role)){
				url = baseUrl + "/wap/WsPj.aspx";
			}else{
				url = baseUrl + "/wap/TjJxPj.aspx";
			}
			return NetworkClient.postText(url, ParamEncoder.encodeMap(params, NetworkClient.userCode));
		}
		
	}
	public static void setRole(String role){
		EvalSubmit.role = role;
	}
	public static void setParams(Map params){
		EvalSubmit.params = params;
	}
}
