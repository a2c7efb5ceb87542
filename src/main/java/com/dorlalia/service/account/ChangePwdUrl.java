/*
 * Builds the change-password address on the edu server, using the .action page when eduPlatform is
 * "java" and the .aspx page otherwise. It fetches that address with the encoded map that setParams
 * must store before getUrl is called.
 */
package com.dorlalia.service.account;

import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;
import java.util.Map;

public final class ChangePwdUrl {
	private static String baseUrl = NetworkClient.eduUrl;
	private static Map params;

	public static String getUrl() throws IOException {
		String url;
		if ("java".equals(NetworkClient.eduPlatform)) {
			url = baseUrl + "/wap/ChangePwd.action";
		} else {
			url = baseUrl + "/wap/ChangePwd.aspx";
		}
		String graphUrl = NetworkClient.downloadBytes(url,
				ParamEncoder.encode(params, NetworkClient.schoolCode));

		return graphUrl;
	}

	public static void setParams(Map p) {
		params = p;
	}
}
