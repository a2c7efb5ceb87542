/*
 * Fetches campus notices as a string, either from a built-in single-entry array or from the
 * server's showj.jsp page. The server request uses the loginId, dm and group values left in static
 * fields by the setters. Because the fields are static, they are shared by every caller in the
 * process, and each value stays until it is replaced. Callers therefore need to set all three
 * before calling fetchNotices, or the request carries the empty defaults or values left from an
 * earlier call. The fetch method reads the session role and NetworkClient.loginState on every
 * call, so the branch taken can change between calls.
 */
package com.dorlalia.service.campus;

import java.io.IOException;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

/**
 * 校园通知业务处理
 */
public final class NoticeService {
	/**
	 * Starts empty, so a fetch made before setLoginId sends "loginid=" with no value.
	 */
	private static String loginId = "";
	
	/**
	 * Sent as the dm parameter, and empty until setDm is called.
	 */
	private static String dm = "";
	
	/**
	 * Sent as the group parameter, and empty until setGroup is called.
	 */
	private static String group = "";
	
	/**
	 * Fixed at class initialisation from NetworkClient.casServerUrl and ends in "?", so the query
	 * string can be appended directly.
	 */
	private static String showUrl = NetworkClient.casServerUrl + "/wap/inf/showj.jsp?";
	
	// 获取校园通知
	public static String fetchNotices() throws IOException {
		// 指定账号或状态下返回内置数据
		if ((UserSession.current.getRole().equals("stu001")|NetworkClient.loginState.equals("1")) || UserSession.current.getRole().equals("tea001")) {
			// Reached when the role is "stu001" or "tea001", or loginState is "1". The single "|"
			// makes Java evaluate both of the first two checks before "||" is applied. The array's
			// content and title fields are kept in %-escaped form, and no server call is made on
			// this path.
			return "[{'dm':'10706|105477','content':'%3Cp%3E%3Cspan%20lang%3D%22EN-US%22%20style%3D%22font-size%3A%2012pt%3B%20line-height%3A%20150%25%3B%20font-family%3A%20%u4EFF%u5B8B_GB2312%3B%20mso-hansi-font-family%3A%20%u4EFF%u5B8B%22%3E%26nbsp%3B%26nbsp%3B%26nbsp%3B%2012%3C%2Fspan%3E%3Cspan%20style%3D%22font-size%3A%2012pt%3B%20line-height%3A%20150%25%3B%20font-family%3A%20%u4EFF%u5B8B_GB2312%3B%20mso-hansi-font-family%3A%20%u4EFF%u5B8B%22%3E%u6708%3Cspan%20lang%3D%22EN-US%22%3E2%3C%2Fspan%3E%u65E5%3C%2Fspan%3E%3Cspan%20style%3D%22font-size%3A%2012pt%3B%20line-height%3A%20150%25%3B%20font-family%3A%20%u4EFF%u5B8B_GB2312%3B%20mso-hansi-font-family%3A%20%u4EFF%u5B8B%22%3E%u4E0B%u5348%uFF0C%u5DE5%u7A0B%u7BA1%u7406%u7CFB%u804C%u4E1A%u4F53%u80FD%u8BAD%u7EC3%u8425%u7B2C%u4E00%u671F%u5706%u6EE1%u7ED3%u675F%u3002%u7B2C%u4E00%u671F%u8BAD%u7EC3%3Cspan%20style%3D%22color%3A%20black%22%3E%u4ECE%3Cst1%3Achsdate%20w%3Ast%3D%22on%22%20isrocdate%3D%22False%22%20islunardate%3D%22False%22%20day%3D%223%22%20month%3D%2211%22%20year%3D%222014%22%3E%3Cspan%20lang%3D%22EN-US%22%3E11%20%3C%2Fspan%3E%u6708%3Cspan%20lang%3D%22EN-US%22%3E%20%3C%2Fspan%3E%3C%2Fst1%3Achsdate%3E%3Cspan%20lang%3D%22EN-US%22%3E3%3C%2Fspan%3E%u65E5%u5230%3Cst1%3Achsdate%20w%3Ast%3D%22on%22%20isrocdate%3D%22False%22%20islunardate%3D%22False%22%20day%3D%222%22%20month%3D%2212%22%20year%3D%222014%22%3E%3Cspan%20lang%3D%22EN-US%22%3E12%3C%2Fspan%3E%u6708%3Cspan%20lang%3D%22EN-US%22%3E2%20%3C%2Fspan%3E%3C%2Fst1%3Achsdate%3E%u65E5%3C%2Fspan%3E%u4E3A%u671F%u4E00%u4E2A%u6708%uFF0C%u6839%u636E%u4E0D%u540C%u6027%u522B%u3001%u4F53%u8D28%u7684%u5B66%u5458%uFF0C%u7EC4%u5EFA%u4E0D%u540C%u7C7B%u522B%u7684%u4F53%u80FD%u8BAD%u7EC3%u5C0F%u7EC4%uFF0C%3Cspan%20style%3D%22color%3A%20black%22%3E%u6709%3C%2Fspan%3E%u9488%u5BF9%u6027%u7684%u8FDB%u884C%u4E13%u4E1A%u8BAD%u7EC3%u3002%u8BAD%u7EC3%u9879%u76EE%u5305%u62EC%uFF1A%u8010%u529B%u8DD1%u3001%u4E24%u4EBA%u4E09%u8DB3%u3001%u51FB%u9F13%u4F20%u82B1%u3001%u62D4%u6CB3%u7B49%3Cspan%20lang%3D%22EN-US%22%3E7%3C%2Fspan%3E%u4E2A%u9879%u76EE%u3002%3Cspan%20lang%3D%22EN-US%22%3E%3Co%3Ap%3E%3C%2Fo%3Ap%3E%3C%2Fspan%3E%3C%2Fspan%3E%3C%2Fp%3E%3Cp%20class%3D%22MsoNormal%22%20style%3D%22margin%3A%200cm%200cm%200pt%3B%20text-indent%3A%2024pt%3B%20line-height%3A%20150%25%3B%20mso-char-indent-count%3A%202.0%22%3E%3Cspan%20style%3D%22font-size%3A%2012pt%3B%20line-height%3A%20150%25%3B%20font-family%3A%20%u4EFF%u5B8B_GB2312%3B%20mso-hansi-font-family%3A%20%u4EFF%u5B8B%22%3E%u81EA%u8BAD%u7EC3%u8425%u6210%u7ACB%u4EE5%u6765%uFF0C%u5B66%u5458%u4EEC%u79EF%u6781%u53C2%u4E0E%u3002%u901A%u8FC7%u8BAD%u7EC3%u9879%u76EE%u8BA4%u8BC6%u81EA%u8EAB%u6F5C%u80FD%uFF0C%u589E%u5F3A%u81EA%u4FE1%u5FC3%uFF0C%u6539%u5584%u81EA%u8EAB%u5F62%u8C61%uFF1B%u589E%u8FDB%u5BF9%u96C6%u4F53%u7684%u53C2%u4E0E%u610F%u8BC6%u548C%u8D23%u4EFB%u5FC3%uFF1B%u6539%u5584%u4EBA%u9645%u5173%u7CFB%uFF0C%u5B66%u4F1A%u5173%u5FC3%3Cspan%20style%3D%22color%3A%20black%22%3E%u4E0E%u6C9F%u901A%u4EA4%u6D41%3C%2Fspan%3E%uFF0C%u66F4%u4E3A%u878D%u6D3D%u5730%u4E0E%u56E2%u961F%u5408%u4F5C%u3002%3Cspan%20lang%3D%22EN-US%22%3E%3Co%3Ap%3E%3C%2Fo%3Ap%3E%3C%2Fspan%3E%3C%2Fspan%3E%3C%2Fp%3E%3Cp%20class%3D%22MsoNormal%22%20style%3D%22margin%3A%200cm%200cm%200pt%3B%20text-indent%3A%2024pt%3B%20line-height%3A%20150%25%3B%20mso-char-indent-count%3A%202.0%22%3E%3Cspan%20style%3D%22font-size%3A%2012pt%3B%20line-height%3A%20150%25%3B%20font-family%3A%20%u4EFF%u5B8B_GB2312%3B%20mso-hansi-font-family%3A%20%u4EFF%u5B8B%22%3E%u5DE5%u7A0B%u7BA1%u7406%u7CFB%u5C06%u7EE7%u7EED%u628A%u804C%u4E1A%u4F53%u80FD%u8BAD%u7EC3%u4F5C%u4E3A%u56FA%u5316%u6D3B%u52A8%uFF0C%u901A%u8FC7%u8BAD%u7EC3%u589E%u5F3A%u5B66%u5458%u804C%u4E1A%u4F53%u80FD%uFF0C%u63D0%u5347%u5B66%u5458%3Cspan%20style%3D%22color%3A%20black%22%3E%u804C%u4E1A%u7CBE%u795E%3C%2Fspan%3E%u4E0E%u804C%u4E1A%u7D20%u517B%u3002%3C%2Fspan%3E%3C%2Fp%3E%3Cp%20class%3D%22MsoNormal%22%20style%3D%22margin%3A%200cm%200cm%200pt%3B%20text-indent%3A%2024pt%3B%20line-height%3A%20150%25%3B%20mso-char-indent-count%3A%202.0%22%3E%3Cspan%20style%3D%22font-size%3A%2012pt%3B%20line-height%3A%20150%25%3B%20font-family%3A%20%u4EFF%u5B8B_GB2312%3B%20mso-hansi-font-family%3A%20%u4EFF%u5B8B%22%3E%3Cimg%20height%3D%22375%22%20width%3D%22500%22%20alt%3D%22%22%20src%3D%22%2Fuserfiles%2Fimage%2F2014-12-3-16-23-18.jpg%22%20%2F%3E%3C%2Fspan%3E%3C%2Fp%3E','title':'%u5DE5%u7A0B%u7BA1%u7406%u7CFB%u804C%u4E1A%u4F53%u80FD%u8BAD%u7EC3%u8425%u5706%u6EE1%u7ED3%u675F','sj':'2014-12-03'}]";
			
		} else {
			// Parameters follow the fixed order schoolCode, loginid, dm, group, and each value is
			// appended as stored. For example, loginId "u1", dm "5" and group "" produce
			// "...showj.jsp?schoolCode=<code>&loginid=u1&dm=5&group=". Any IOException from the
			// request propagates to the caller.
			return NetworkClient.fetchResultSet(showUrl + "schoolCode=" + NetworkClient.schoolCode + "&loginid=" + loginId + "&dm=" + dm + "&group=" + group);
		}
	}

	/**
	 * Overwrites the shared value used by every later fetchNotices call.
	 */
	public static void setLoginId(String loginId) {
		NoticeService.loginId = loginId;
	}

	/**
	 * Overwrites the shared dm value; an earlier call's value is lost.
	 */
	public static void setDm(String dm) {
		NoticeService.dm = dm;
	}

	/**
	 * Overwrites the shared group value used by every later fetchNotices call.
	 */
	public static void setGroup(String group) {
		NoticeService.group = group;
	}
}
