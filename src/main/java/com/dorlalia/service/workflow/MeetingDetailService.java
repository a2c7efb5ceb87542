/*
 * Supplies the detail record of one meeting as JSON-style text, taken either from built-in sample
 * text or from the server's detail page. Callers set the login id and meeting code through the
 * static setters, then call loadDetail, which reads those shared static fields.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class MeetingDetailService {
	private static String detailUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/GetHyapDetail.aspx?");
	
	private static String loginId = "";
	private static String meetingCode = "";

	/**
	 * Requires UserSession.current, its user id and NetworkClient.loginState to be non-null,
	 * because the sample test calls equals on each of them.
	 */
	public static String loadDetail() throws IOException {
		String meetingTable = "";
		// Built-in sample data instead of a server request
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001")) {
			// Only codes '6' and '8' have their own sample record; any other code, such as '9'
			// from the list sample, gets the last one.
			if(meetingCode.equals("6")){
				meetingTable = "[{'hymc':'校长办公室会议','hyqssj':'','hyjssj':'','flag':'1','zzbm':'院办','jhrs':'20'," + 
						"'apr':'用户01','fj':" + 
						"[{'mc':'示例发文模板_20100722172734906.DOC','dz':'http://203.0.113.150/KOA40DAGL/201007/示例发文模板_20100722172734906.DOC'}]," + 
						"'hhsxnr':'1111222333'}]";
			}else if(meetingCode.equals("8")){
				meetingTable = "[{'hymc':'党委会','hyqssj':'','hyjssj':'','flag':'1','zzbm':'党办','jhrs':'30'," + 
						 "'apr':'用户01','fj':" + 
                         "[{'mc':'','dz':''}]," + 
                          "'hhsxnr':''}]";
			}else{
				meetingTable = "[{'hymc':'评建工作会议','hyqssj':'','hyjssj':'','flag':'1','zzbm':'院办','jhrs':'12'," + 
						"'apr':'用户01','fj':" + 
                        "[{'mc':'','dz':''}]," + 
                        "'hhsxnr':''}]";
			}
		} else {
			if ("java".equals(NetworkClient.oaPlatform)) {
				detailUrl = AppUtils2.toActionUrl(detailUrl);
			}
			String paraStr = "loginId=" + loginId + "&dm=" + meetingCode;
			if (AppUtils2.isAccessAllowed()) {
				// When access is allowed, the whole query is swapped for its encoded form, still
				// appended after the '?'.
				paraStr = ParamEncoder.encode(paraStr);
			}
			meetingTable = NetworkClient.fetchResultSet(detailUrl + paraStr);
		}
		return meetingTable;
	}

	public static void setLoginId(String loginId) {
		MeetingDetailService.loginId = loginId;
	}

	public static void setMeetingCode(String meetingCode) {
		MeetingDetailService.meetingCode = meetingCode;
	}
}
