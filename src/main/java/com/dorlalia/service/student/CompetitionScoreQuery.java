/*
 * Fetches competition scores for the `xn`, `xqM` and loginId values last set, returned as a JSON
 * string. The same session check as the other queries returns a fixed JSON literal with no
 * request. Otherwise the three values are encrypted together with schoolCode and sent by GET to
 * the getSztzhdcj path. That path is passed through AppUtils2.toActionUrl when studentPlatform is
 * "java". The values live in static fields, so each setter affects every later call until it is
 * called again.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * 获取竞赛成绩
 * 
 * 
 */
final public class CompetitionScoreQuery {
	private static String url = NetworkClient.studentUrl
			+ "/wap/getSztzhdcj.aspx";
	private static String module = "xs_twgz_sthd";
	private static String adminName = "webmaster";
	private static String dbUser = "sa";
	private static String xn = "";
	private static String xqM = "";
	/**
	 * Appended after xn and xq_m, so all three values travel inside one encrypted string rather
	 * than as separate query keys.
	 */
	private static String loginId = "";

	public static String queryCompetitionScores() throws IOException {
		String json = null;
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			json = "[{'tzxmmc':'奥数竞赛','jtsx':'奥数','hdmc':'奥数研究','cj':'100.0','bz':'表现得很好！'},{'tzxmmc':'全国大学生英语竞赛','jtsx':'英语演讲','hdmc':'英语诗歌朗诵会','cj':'100.0','bz':'表现得很好！'},{'tzxmmc':'马拉松','jtsx':'赛跑','hdmc':'赛跑','cj':'100.0','bz':'不可缺席、不可中途退场！'}]";
		} else {
			if("java".equals(NetworkClient.studentPlatform)){
				// Example: xn "2013", xqM "1" and an unset loginId give "xn=2013&xq_m=1&loginId=",
				// which is then encrypted whole.
				String param = "xn=" + xn + "&xq_m=" + xqM+"&loginId="+loginId;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				String fullUrl =  new StringBuilder(String.valueOf(AppUtils2.toActionUrl(url))).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(fullUrl);
			}else{
				String param = "xn=" + xn + "&xq_m=" + xqM+"&loginId="+loginId;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				String fullUrl =  new StringBuilder(url).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(fullUrl);
			}			
		}		
		return json;
	}

	public static void setXn(String xn) {
		CompetitionScoreQuery.xn = xn;
	}

	public static void setXqM(String xqM) {
		CompetitionScoreQuery.xqM = xqM;
	}

	public static void setLoginId(String loginId) {
		CompetitionScoreQuery.loginId = loginId;
	}

}
