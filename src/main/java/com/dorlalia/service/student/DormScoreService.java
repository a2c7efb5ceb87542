/*
 * Fetches a student's dorm score summary or its point details from two pages that take the same
 * year, term and loginId. These are set beforehand through the static setters and persist between
 * calls. When the session matches either listed id or loginState is "1", both methods return fixed
 * samples instead.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 获取学生住宿表现（宿舍成绩及加/减分详情）
 */
public final class DormScoreService {
	/**
	 * Both URLs are built once at class load from NetworkClient.studentUrl.
	 */
	private static String scoreUrl = NetworkClient.studentUrl + "/wap/MyZsbx.aspx";
	private static String detailUrl = NetworkClient.studentUrl + "/wap/MyZsbx_detail.aspx";
	private static String year = "";
	private static String term = "";
	private static String loginId = "";

	/** 宿舍等级、成绩、基本分、加分、减分 */
	public static String getDormScore() throws IOException {
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
			// This sample's basepoint 90 plus addpoint 8 minus subpoint 3 equals its result, 95.
			return "[{'ssdj':'文明宿舍','result':'95','basepoint':'90','addpoint':'8','subpoint':'3'}]";
		}
		return fetch(scoreUrl);
	}

	/** 加/减分详情 */
	public static String getHygieneScore() throws IOException {
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
			// These sample details, +8 and -3, match the addpoint and subpoint in getDormScore's
			// sample.
			return "[{'zbmc':'卫生检查优秀','point':'+8'},{'zbmc':'违规用电','point':'-3'}]";
		}
		return fetch(detailUrl);
	}

	/**
	 * Shared by both queries. For example, year "2013", term "1" and loginId "7" give xn, xq_m and
	 * loginId pairs, each value encrypted with the school code.
	 */
	private static String fetch(String url) throws IOException {
		String param = CryptoUtil.encryptQuery("xn=" + year + "&xq_m=" + term + "&loginId=" + loginId, NetworkClient.schoolCode);
		// Only the local url parameter is reassigned, so the static URL fields keep their aspx
		// form.
		if ("java".equals(NetworkClient.studentPlatform))
			url = AppUtils2.toActionUrl(url);
		return NetworkClient.fetchResultSet(url + "?" + param);
	}

	public static void setYear(String year) {
		DormScoreService.year = year;
	}

	public static void setTerm(String term) {
		DormScoreService.term = term;
	}

	public static void setLoginId(String loginId) {
		DormScoreService.loginId = loginId;
	}
}
