/*
 * Fetches the site news list as a string: for role "stu001" or "tea001", or login state "1", it
 * returns a built-in single-entry list. Otherwise it asks the server using the login id and types
 * held by the static setters.
 */
package com.dorlalia.service.campus;

import java.io.IOException;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

/**
 * 网站信息-新闻栏目管理
 */
public final class JournalService {
	private static String loginId = "";
	
	private static String types = "";
	
	/**
	 * Built once when the class is initialised, so a later change to NetworkClient.casServerUrl
	 * does not reach this URL.
	 */
	private static String journalUrl = NetworkClient.casServerUrl + "/wap/inf/getJournalInfo.jsp?";
	
	// 获取网站新闻列表
	public static String fetchJournals() throws IOException {
		// 指定账号或状态下返回内置数据
		if ((UserSession.current.getRole().equals("stu001")|NetworkClient.loginState.equals("1")) || UserSession.current.getRole().equals("tea001")) {
			return "[{'dm':'10706|31801','title':'%u6559%u804C%u5DE5%u901A%u77E5%u516C%u544A%u6D4B%u8BD5','sj':'2014-08-07'}]";
			
		} else {
			return NetworkClient.fetchResultSet(journalUrl + "schoolCode=" + NetworkClient.schoolCode + "&loginid=" + loginId + "&types=" + types);
		}
	}

	public static void setLoginId(String loginId) {
		JournalService.loginId = loginId;
	}

	public static void setTypes(String types) {
		JournalService.types = types;
	}
}
