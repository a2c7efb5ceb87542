/*
 * Fetches the full content of one notice, chosen by the id stored through setInfoId, for the login
 * id stored through setLoginId. When the canned-data condition holds it returns a fixed notice
 * whose content field is HTML markup. Otherwise it builds the query, encodes it when access is
 * allowed, and reads the reply with NetworkClient.requestCleanText rather than fetchResultSet,
 * which the other request classes here use.
 */
package com.dorlalia.service.workflow;

import java.io.IOException;

import org.json.JSONException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class NoticeInfo {
	/**
	 * Unlike its neighbours, this path sits under "/Info/".
	 */
	private static String infoUrl = NetworkClient.oaUrl + "/"
			+ AppUtils2.mapServiceUrl("/Info/getZxInfo.aspx?");

	private static String loginId = "";
	/**
	 * Sent to the server as the "id" parameter, not under its field name.
	 */
	private static String infoId = "";

	public static void setLoginId(String loginId) {
		NoticeInfo.loginId = loginId;
	}

	public static void setInfoId(String infoId) {
		NoticeInfo.infoId = infoId;
	}

	public static String getInfo() throws JSONException, IOException {
		// *******************************************************
		// *** DIRECT RETURN MOCKUP DATA IF NECCESSARY ***
		// *******************************************************
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getAccountId().equals("tea001"))
		//test -------此处拦截“测试”学生账号，阻止访问服务器，统一测试帐号为stu001
		{
			
		 // One-entry array with title, HTML content, date, department and editor, plus an "fj"
		 // array of filename and filepath pairs; the markup is returned exactly as written.
		 String str =
		 "[{'title':'测试资讯','content':'<P align=center><FONT color=#bb0000 size=6 face=宋体>测试通知公告大小</FONT></P><P><SPAN style=“FONT-FAMILY: 宋体; FONT-SIZE: 10.5pt; mso-bidi-font-size: 12.0pt; mso-hansi-font-family: ” Times New Roman?; mso-bidi-font-family: 宋体; mso-font-kerning: 1.0pt; mso-ansi-language: mso-fareast-language: ZH-CN; mso-bidi-language: AR-SA?>&nbsp;&nbsp;&nbsp; 发布新的通知公告，编辑并修改正文的字号大小后进行保存并发布，在前端网页显示的字号跟后台编辑通知公告时设置的字号不一致（编辑时无论采用哪种字号，在前端都只显示如下字号）。</SPAN></P><P><SPAN style=“FONT-FAMILY: 宋体; FONT-SIZE: 10.5pt; mso-bidi-font-size: 12.0pt; mso-hansi-font-family: ” Times New Roman?; mso-bidi-font-family: 宋体; mso-font-kerning: 1.0pt; mso-ansi-language: mso-fareast-language: ZH-CN; mso-bidi-language: AR-SA?><SPAN style=“FONT-FAMILY: 宋体; FONT-SIZE: 10.5pt; mso-bidi-font-size: 12.0pt; mso-hansi-font-family: ”Times New Roman“; mso-bidi-font-family: 宋体; mso-font-kerning: 1.0pt; mso-ansi-language: ZH-CN; mso-fareast-language: ZH-CN; mso-bidi-language: AR-SA”>在值班安排→<FONT color=#008800>新增值班安排界面增加</FONT>“带班领导”信息，做到能够批量导入值班安排（可以直接将一个月的值班安排导入）</SPAN></SPAN></P>','date':'2015-12-11 14:03','dep':'教务处','editor':'赵一鸣(8001)','fj':[{'filename':'content.DOC','filepath':'http://203.0.113.150/DEMO/_data/eSpace/pub/201409/24/[示例学院]+去掉通知公告中的用户工号更新包_20140924104322718.RAR'},{'filename':'content.DOC','filepath':'http://203.0.113.150/DEMO/_data/eSpace/pub/201409/24/[示例学院]+去掉通知公告中的用户工号更新包_20140924104322718.RAR'}]}]"
		 ;
		 return str;
		}
		
		
		// ******************************
		// ***** INITIATE REQUEST *****
		// ******************************
		if("java".equals(NetworkClient.oaPlatform)){
			infoUrl = AppUtils2.toActionUrl(infoUrl);
		}
		// With loginId "u1" and infoId "42" the query is "loginid=u1&id=42".
		String param = "loginid=" + NoticeInfo.loginId + "&id=" + NoticeInfo.infoId;
		if (AppUtils2.isAccessAllowed()) {
			param = ParamEncoder.encodeQuery(param);
		}

		// The reply is read through requestCleanText, so its handling can differ from the
		// fetchResultSet path used elsewhere.
		return NetworkClient.requestCleanText(infoUrl + param);
	}
}
