/*
 * Fetches the detail record for the club code stored by setStdm, returned as a JSON string. A
 * session with either of two fixed user ids, or loginState "1", gets a fixed JSON literal without
 * any network call. Otherwise "stdm=" plus the code is encrypted with schoolCode and sent as the
 * whole query of a GET, routed through AppUtils2.toActionUrl when studentPlatform is "java".
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * 获取社团详细信息
 * 
 * 
 */
final public class ClubDetailQuery {
	private static String url = NetworkClient.studentUrl
			+ "/wap/GetStxx_detail.aspx";
	private static String module = "xs_twgz_stxx";
	private static String adminName = "webmaster";
	private static String dbUser = "sa";
	/**
	 * Static and shared by all callers; until setStdm runs the request carries "stdm=" with an
	 * empty value.
	 */
	private static String stdm = "";

	public static String queryClubDetail() throws IOException {
		String json = null;
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			json = "[{\"stmc\":\"社团名称\",\"bmmc\":\"主管部门\",\"fqr\":\"发起人\",\"clsj\":\"成立时间\",\"stxz\":\"社团性质\",\"stjb\":\"社团级别\",\"stgm\":\"社团规模\",\"stzc\":\"社团章程\"}]";
		}else{
			if("java".equals(NetworkClient.studentPlatform)){
				String param = "stdm="+stdm;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				String url1 = new StringBuilder(String.valueOf(AppUtils2.toActionUrl(url))).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(url1);
			}else{
				String param = "stdm="+stdm;
				String encryParam = CryptoUtil.encrypt(param,NetworkClient.schoolCode);
				String url1 = new StringBuilder(url).append("?").append(encryParam).toString();
				json = NetworkClient.fetchResultSet(url1);
			}			
		}
		
		return json;
	}

	public static void setStdm(String stdm) {
		ClubDetailQuery.stdm = stdm;
	}
}
