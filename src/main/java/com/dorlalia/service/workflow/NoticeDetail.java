/*
 * Fetches one notice's full record as a JSON string for the login id and notice id set through the
 * static setters. For two fixed account names or a login state of "1" it returns a built-in record
 * instead; otherwise it sends a GET and, unlike the list classes, reads the reply through
 * fetchResultSetNormalized.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

import org.json.JSONException;

/**
 * 通知公告详情
 * 
 */
public final class NoticeDetail {

	private static String requestUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/Info/NoticeInfo.aspx?");
	private static String loginId = "";
	private static String noticeId = "";

	public static String loadNoticeDetail() throws JSONException, IOException {
		if (UserSession.getAccount().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccount().equals("tea001")) {
			String jsonString = "";
			// The literal is one object with 'title', HTML markup in 'content', 'date', 'dep',
			// 'editor' and an 'fj' array of two attachments, each with 'filename' and 'filepath';
			// keys and values are single-quoted, a form the org.json parser accepts.
			jsonString = "[{'title':'测试',"
					+ "'content':'<P align=center><FONT color=#bb0000 size=6 face=宋体>测试通知公告大小</FONT></P><P><SPAN style=\u201cFONT-FAMILY: 宋体; FONT-SIZE: 10.5pt; mso-bidi-font-size: 12.0pt; mso-hansi-font-family: ” "
					+ "Times New Roman?; mso-bidi-font-family: 宋体; mso-font-kerning: 1.0pt; mso-ansi-language: mso-fareast-language: ZH-CN; mso-bidi-language: AR-SA?>&nbsp;&nbsp;&nbsp; 发布新的通知公告，编辑并修改正文的字号大小后进行保存并发布，在前端网页显示的字号跟后台编辑通知公告时设置的字号不一致（编辑时无论采用哪种字号，在前端都只显示如下字号）。</SPAN></P><P><SPAN style=\u201cFONT-FAMILY: 宋体; FONT-SIZE: 10.5pt; mso-bidi-font-size: 12.0pt; mso-hansi-font-family: ” "
					+ "Times New Roman?; mso-bidi-font-family: 宋体; mso-font-kerning: 1.0pt; mso-ansi-language: mso-fareast-language: ZH-CN; mso-bidi-language: AR-SA?><SPAN style=\u201cFONT-FAMILY: 宋体; FONT-SIZE: 10.5pt; mso-bidi-font-size: 12.0pt; mso-hansi-font-family: ”Times New Roman“; mso-bidi-font-family: 宋体; mso-font-kerning: 1.0pt; mso-ansi-language: ZH-CN; mso-fareast-language: ZH-CN; mso-bidi-language: AR-SA”"
					+ ">在值班安排→<FONT color=#008800>新增值班安排界面增加</FONT>“带班领导”信息，做到能够批量导入值班安排（可以直接将一个月的值班安排导入）</SPAN></SPAN></P>',"
					+ "'date':'2015-12-11 14:03',"
					+ "'dep':'教务处',"
					+ "'editor':'陈晓东(8001)',"
					+ "'fj':[{'filename':'content.DOC','filepath':'http://203.0.113.10/DEMO/_data/eSpace/pub/201409/24/[示例大学]+去掉通知公告中的用户工号更新包_20140924104322718.RAR'},"
					+ "{'filename':'content.DOC','filepath':'http://203.0.113.10/DEMO/_data/eSpace/pub/201409/24/[示例大学]+去掉通知公告中的用户工号更新包_20140924104322718.RAR'}]}]";
			return jsonString;
		} else {
			if("java".equals(NetworkClient.oaPlatform)){requestUrl = AppUtils2.toActionUrl(requestUrl);}
			// The names are spelled lowercase here ("loginid", "id"), unlike the "loginId" most
			// other classes in this package send, so login id "u1" and notice id "12" give
			// "loginid=u1&id=12" before any encoding.
			String requestParams = "loginid=" + loginId + "&id=" + noticeId;
			if (AppUtils2.isAccessAllowed()) {
				requestParams = ParamEncoder.encode(requestParams);
			}
			String jsonString = NetworkClient
					.fetchResultSetNormalized(requestUrl + requestParams);
			return jsonString;
		}
	}

	public static void setLoginId(String loginId) {
		NoticeDetail.loginId = loginId;
	}

	public static void setNoticeId(String noticeId) {
		NoticeDetail.noticeId = noticeId;
	}

}
