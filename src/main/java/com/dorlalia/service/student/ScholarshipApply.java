/*
 * Submits a scholarship or grant application as a POST and returns the response as a JSON string.
 * Either of two fixed user ids, or loginState "1", gets a fixed literal of message objects without
 * any request. Otherwise the five values from the static setters go into a map,
 * CryptoUtil.encryptMap encrypts the map with schoolCode, and NetworkClient.postResultSet sends
 * it. The target is converted by AppUtils2.toActionUrl on a "java" studentPlatform. All five
 * setters should run first, because fields that were never set are sent as empty strings.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 申请奖助学金
 * 
 * 
 */
final public class ScholarshipApply {
	private static String url = NetworkClient.studentUrl
			+ "/wap/setZxjsq.aspx";
	private static String module = "xs_zxgl_zxj";
	private static String adminName = "webmaster";
	private static String dbUser = "sa";
	private static String loginId = "";
	private static String xn = "";
	private static String xqM = "";
	private static String dm = "";
	private static String cz = "";

	public static String applyScholarship() throws IOException {
		String json = null;
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			json = "[{'msg':'助学金：贫困生助学金申请申请人数超过上限！'},{'msg':'助学金：优秀新生奖学金限贫困生申请，您的贫困档案尚未审核！'}]";
		}else{
			if("java".equals(NetworkClient.studentPlatform)){
				// Each setter maps to one key; the key is the field name except for xqM, which is
				// sent as "xq_m".
				Map postParams = new HashMap();
				postParams.put("loginId", loginId);
				postParams.put("xn", xn);
				postParams.put("xq_m", xqM);
				postParams.put("dm", dm);
				postParams.put("cz", cz);
				Map params = new HashMap();
				// The whole map is encrypted with schoolCode in one call, and this variable holds
				// the encrypted parameters that become the POST body.
				Map fullUrl = CryptoUtil.encryptMap(postParams, NetworkClient.schoolCode);
				json = NetworkClient.postResultSet(AppUtils2.toActionUrl(url),fullUrl);
			}else{
				Map postParams = new HashMap();
				postParams.put("loginId", loginId);
				postParams.put("xn", xn);
				postParams.put("xq_m", xqM);
				postParams.put("dm", dm);
				postParams.put("cz", cz);
				Map params = new HashMap();
				Map fullUrl = CryptoUtil.encryptMap(postParams, NetworkClient.schoolCode);
				json = NetworkClient.postResultSet(url,fullUrl);
				
			}
		}
		return json;
	}

	public static void setLoginId(String loginId) {
		ScholarshipApply.loginId = loginId;
	}

	public static void setXn(String xn) {
		ScholarshipApply.xn = xn;
	}

	public static void setXqM(String xqM) {
		ScholarshipApply.xqM = xqM;
	}

	public static void setDm(String dm) {
		ScholarshipApply.dm = dm;
	}

	public static void setCz(String cz) {
		ScholarshipApply.cz = cz;
	}
}
