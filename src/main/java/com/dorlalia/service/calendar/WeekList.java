/*
 * Returns the teaching weeks of one semester as a JSON-like string. setXnxq stores the semester
 * value in a static field and getWeeks posts it to the education server, so the setter must run
 * first; the value stays until it is replaced, and the sample branch ignores it.
 */
package com.dorlalia.service.calendar;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class WeekList {
	private static String url = NetworkClient.eduUrl + "/wap/getzc_kxjs.aspx";

	/**
	 * Empty until setXnxq is called; in that case the posted body is just "xnxq=".
	 */
	private static String xnxq = "";

	public static String getWeeks() throws IOException {
		// 演示账号返回内置的示例数据
		if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001")) {
			// Nineteen sample weeks with dm '01' to '19', flag '1' only on week '12', and maxjc
			// '14'.
			return "{zc:[{dm:'01',mc:'第1周',flag:'0'},{dm:'02',mc:'第2周',flag:'0'},{dm:'03',mc:'第3周',flag:'0'},"
					+ "{dm:'04',mc:'第4周',flag:'0'},{dm:'05',mc:'第5周',flag:'0'},{dm:'06',mc:'第6周',flag:'0'},"
					+ "{dm:'07',mc:'第7周',flag:'0'},{dm:'08',mc:'第8周',flag:'0'},{dm:'09',mc:'第9周',flag:'0'},"
					+ "{dm:'10',mc:'第10周',flag:'0'},{dm:'11',mc:'第11周',flag:'0'},"
					+ "{dm:'12',mc:'第12周',flag:'1'},{dm:'13',mc:'第13周',flag:'0'},{dm:'14',mc:'第14周',flag:'0'},"
					+ "{dm:'15',mc:'第15周',flag:'0'},{dm:'16',mc:'第16周',flag:'0'},{dm:'17',mc:'第17周',flag:'0'},{dm:'18',mc:'第18周',flag:'0'},"
					+ "{dm:'19',mc:'第19周',flag:'0'}],maxjc:'14'}";
		} else {
			String requestUrl = url;
			if ("java".equals(NetworkClient.eduPlatform)) {
				requestUrl = AppUtils2.toActionUrl(url);
			}
			return NetworkClient.postText(requestUrl, ParamEncoder.encryptWithKey("xnxq=" + xnxq,NetworkClient.schoolCode));
		}
	}

	public static void setXnxq(String xnxq) {
		WeekList.xnxq = xnxq;
	}
}
