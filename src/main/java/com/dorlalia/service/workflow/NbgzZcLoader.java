/*
 * Submits the handled content of a workflow item. Four setters fill static fields that
 * getNbgzZcData posts to nbgzZcUrl through NetworkClient.postText. For the login id "stu001", for
 * loginState "1" and for the login id "tea001", it skips the post and returns a fixed reply whose
 * resultSet is '1'.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** 
 * 公共信息（应办工作）提交类
 *
 */
public final class NbgzZcLoader {
	private static String nbgzZcUrl = NetworkClient.oaUrl+"/"+ AppUtils2.mapServiceUrl("/getNbgzZc.aspx");
	//操作代码
	private static String dm = "";
	//实例记录ID，要操作的实例ID
	private static String pRecordId = "";
	//待加载的表单编号
	private static String hidMbdm = "";
	//提交的处理内容
	private static String result = "";

	public static String getNbgzZcData() throws IOException{
        String endToEnd = "";
		
        //添加实际应用中的角色判断
		if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")) {
			endToEnd = "{'resultSet':'1','hidCode':'123'}";
		} else if (UserSession.current.getLoginId().equals("tea001")) { 
            endToEnd = "{'resultSet':'1','hidCode':'123'}";
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				nbgzZcUrl = AppUtils2.toActionUrl(nbgzZcUrl);
			}
			// The map carries five entries; loginId comes from UserSession.current rather than
			// from a setter, and result passes through StringUtil.encode first.
			Map mapData = new HashMap();
			//构造执行POST的提交对象
			mapData.put("dm", dm);
			mapData.put("pRecordID", pRecordId);
			mapData.put("hidMbdm", hidMbdm);
			//特殊字符转码(特别换行)
			mapData.put("result", StringUtil.encode(result));
			mapData.put("loginId", UserSession.current.getLoginId());
			// When isAccessAllowed() returns true, the map is replaced by the one that
			// ParamEncoder.encode returns.
			if (AppUtils2.isAccessAllowed()) {
				mapData = ParamEncoder.encode(mapData);
			}
			endToEnd = NetworkClient.postText(nbgzZcUrl, mapData);
		}
        return endToEnd;
	}

	public static void setDm(String value) {
		dm = value;
	}
	public static void setPRecordId(String value) {
		pRecordId = value;
	}
	public static void setHidMbdm(String value) {
		hidMbdm = value;
	}
	public static void setResult(String value) {
		result = value;
	}
}
