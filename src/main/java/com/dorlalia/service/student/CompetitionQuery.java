/*
 * Fetches competition items for the `xn` and `xqM` values last set, returned as a JSON string.
 * Either of two fixed user ids, or loginState "1", gets a fixed single-quoted JSON literal. Any
 * other session joins the two values as "xn=…&xq_m=…", encrypts the string with schoolCode and
 * sends it by GET. The path goes through AppUtils2.toActionUrl only when studentPlatform is
 * "java". The setters write static fields, so they must be called before queryCompetitions.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * 获取竞赛项目信息
 * 
 * 
 */
final public class CompetitionQuery {
	private static String url = NetworkClient.studentUrl
			+ "/wap/getSztzhd.aspx";
	private static String module = "xs_twgz_sthd";
	private static String adminName = "webmaster";
	private static String dbUser = "sa";
	/**
	 * Both parameters default to empty strings, so an unset value is still sent as an empty key
	 * value rather than omitted.
	 */
	private static String xn = "";
	private static String xqM = "";

	public static String queryCompetitions() throws IOException {
		String json = null;
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			json = "[{'tzxmmc':'奥数竞赛','jtsx':'奥数','hdmc':'奥数研究','bmmc':'数理学院','start_time':'2013.11.02','end_time':'2013.11.03','hddd':'科技楼一楼'},{'tzxmmc':'英语竞赛','jtsx':'英语演讲','hdmc':'诗歌朗诵会','bmmc':'学院','start_time':'2013.11.03','end_time':'2013.11.04','hddd':'科技楼一楼'},{'tzxmmc':'马拉松','jtsx':'赛跑','hdmc':'赛跑','bmmc':'田径场','start_time':'2013.11.05','end_time':'2013.11.07','hddd':'田径场'}]";
		} else{
			if("java".equals(NetworkClient.studentPlatform)){
				// With xn "2013" and xqM "0" the plaintext is "xn=2013&xq_m=0"; its encrypted form
				// is appended after "?" as the complete query.
				String param = "xn=" + xn + "&xq_m=" + xqM;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				String fullUrl =  new StringBuilder(String.valueOf(AppUtils2.toActionUrl(url))).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(fullUrl);
			}else{
				String param = "xn=" + xn + "&xq_m=" + xqM;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				String fullUrl =  new StringBuilder(url).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(fullUrl);
			}			
		}		
		return json;
	}

	public static void setXn(String xn) {
		CompetitionQuery.xn = xn;
	}

	public static void setXqM(String xqM) {
		CompetitionQuery.xqM = xqM;
	}
}
