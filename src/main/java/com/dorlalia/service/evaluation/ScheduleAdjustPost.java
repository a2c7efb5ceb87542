/*
 * Submits a schedule adjustment. A caller stores a parameter map with setParams, and post() then
 * encodes that map with the school code and posts it. post() returns the server's text, or "1"
 * under the same demo checks that the query classes use.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;
import java.util.Map;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class ScheduleAdjustPost {
	
	private static String postUrl;
	/**
	 * Held statically until the next setParams; calling post() before any setParams passes null to
	 * encodeParams.
	 */
	private static Map   params;
	
	static{
		postUrl = NetworkClient.eduUrl+"/wap/AdjustSchedulePost.aspx";
	}
	
	public static String post() throws IOException {
		
		// fixed answer instead of a server request
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") | UserSession.getUserId().equals("tea001")
			)
		{
			return "1";
		}
		 
		
		String result = "";
		String url = postUrl;
		if ("java".equals(NetworkClient.eduPlatform)) {
			url = AppUtils2.toActionUrl(postUrl);
		}
		// The whole map is encoded here, rather than one concatenated string as in the query
		// classes, and the encoded map is what postText sends.
		Map paramsEncode = ParamEncoder.encodeParams(params,NetworkClient.schoolCode);
		result = NetworkClient.postText(url, paramsEncode); 
		
		return result;
	}

	public static void setParams(Map params) {
		ScheduleAdjustPost.params = params;
	}
	
}// E.O ScheduleAdjustPost
