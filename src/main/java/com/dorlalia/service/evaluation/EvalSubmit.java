/*
 * Submits an evaluation using static state from setParams and setRole. For the fixed sample
 * accounts or a login state of "1", submit() returns "1" directly. Otherwise it posts the
 * parameter map, encrypted with the school code, to a student or other endpoint and returns the
 * reply text.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;
import java.util.Map;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class EvalSubmit {
	/**
	 * Stays null until setParams is called, and is passed as-is to ParamEncoder.
	 */
	private static Map params;
	private static String baseUrl = NetworkClient.eduUrl;
	private static String role = "";
	
	public static String submit() throws IOException{
		// Same grouping as the indicator request: either fixed id or loginState "1" skips the
		// network and reports "1".
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			return "1";
		}else{
			String url;
			if("STU".equals(role)){
				url = baseUrl + "/wap/WsPj.aspx";
			}else{
				url = baseUrl + "/wap/TjJxPj.aspx";
			}
			if("java".equals(NetworkClient.eduPlatform)){
				url = AppUtils2.toActionUrl(url); 
			}
			return NetworkClient.postText(url, ParamEncoder.encryptParamsWithKey(params, NetworkClient.schoolCode));
		}
		
	}
	public static void setRole(String role){
		EvalSubmit.role = role;
	}
	public static void setParams(Map params){
		EvalSubmit.params = params;
	}
}
