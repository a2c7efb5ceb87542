/*
 * Keeps server settings in public static fields shared across the app and sends every request
 * through HttpClient3: plain fetches pass an empty body to HttpClient3.send, body posts pass their
 * body, and Map posts go to HttpClient3.request. Services read these fields to build their URLs,
 * so the fields must be set first. Each wrapper returns its delegate's result unchanged.
 */
package com.dorlalia.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 服务器设置与网络请求
 */
public final class NetworkClient {
	// 学校代码
	public static String schoolCode = "";
	// 应用类型 APP_JW / APP_MH / APP_XZ / APP_OA
	public static String appType = "";
	// 教务
	public static String eduUrl = "";
	public static String eduPlatform = "";
	// 学工
	public static String studentUrl = "";
	/**
	 * The student services compare this with "java" and, if it matches, rewrite ".aspx" paths to
	 * ".action".
	 */
	public static String studentPlatform = "";
	// 办公 OA
	public static String oaUrl = "";
	/**
	 * AppUtils2.mapServiceUrl reads this the same way for OA paths.
	 */
	public static String oaPlatform = "";
	// 人事
	public static String staffUrl = "";
	public static String staffPlatform = "";
	// 校园
	public static String campusUrl = "";
	public static String campusPlatform = "";
	// 门户 / CAS
	public static String casServerUrl = "";
	public static String portalUrl = "";
	// 移动平台服务器
	public static String mpServerUrl = "";
	// 学校注册服务器：按名称查询学校
	public static String registryUrl = "http://service.example:8099/mp_common";
	// 迎新服务器
	public static String zsyxServerUrl = "";
	public static String loginLimit = "";
	public static String loginLimitMessage = "";
	public static String operatorCode = "";
	public static String schoolName = "";
	// "1" 使用内置示例数据
	public static String loginState = "0";
	// "1" 不上传客户端信息
	public static String skipClientInfo = "0";
	// 服务器要求参数加密
	public static boolean isDebug = false;
	public static boolean loggedIn = false;

	// GET 请求，返回文本
	public static String fetchResultSet(String url) throws IOException {
		// postResultSet(url) ends in exactly this same send call.
		return HttpClient3.send(url, "");
	}

	public static String requestContent(String url) throws IOException {
		return fetchResultSet(url);
	}

	public static String fetchResultSetNormalized(String url) throws IOException {
		return fetchResultSet(url);
	}

	public static String requestCleanText(String url) throws IOException {
		return fetchResultSet(url);
	}

	public static byte[] downloadBytes(String url) {
		// The bytes are the UTF-8 encoding of the returned text; because this method compiles with
		// no throws clause, send declares no checked exception.
		return HttpClient3.send(url, "").getBytes(StandardCharsets.UTF_8);
	}

	// POST 请求，返回文本
	public static String postResultSet(String url, String body) throws IOException {
		return HttpClient3.send(url, body);
	}

	public static String postResultSet(String url, Map params) throws IOException {
		return HttpClient3.request(url, params);
	}

	public static String postResultSet(String url) throws IOException {
		return postResultSet(url, "");
	}

	public static String postText(String url, String body) throws IOException {
		return postResultSet(url, body);
	}

	public static String postText(String url, Map params) throws IOException {
		return postResultSet(url, params);
	}

	public static String postEncoded(String url, String body) throws IOException {
		return postResultSet(url, body);
	}

	public static String postParams(String url, Map params) throws IOException {
		return postResultSet(url, params);
	}

	public static String requestResultSet(String url, String body) throws IOException {
		return postResultSet(url, body);
	}

	public static String downloadBytes(String url, Map params) throws IOException {
		// Returns text, the same as postParams.
		return postResultSet(url, params);
	}
}
