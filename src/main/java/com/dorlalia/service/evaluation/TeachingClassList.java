/*
 * Lists the teaching classes of one course as CodeItem objects. Year, term part, login id and
 * course code come from static setters. The parameters are encrypted and posted, or a canned array
 * is used for sample accounts. Each JSON entry's trimmed skbj and skbjmc become one CodeItem.
 */
package com.dorlalia.service.evaluation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 获取指定课程的授课班级列表，需要传入4个参数
 * 
 */
public final class TeachingClassList {
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/mysdkc_skbj.aspx";
	private static String year = "";
	private static String termPart = "";
	private static String loginId = "";
	private static String courseCode = "";

	public static void setYear(String year) {
		TeachingClassList.year = year;
	}

	public static void setTermPart(String termPart) {
		TeachingClassList.termPart = termPart;
	}

	public static void setLoginId(String loginId) {
		TeachingClassList.loginId = loginId;
	}

	public static void setCourseCode(String courseCode) {
		TeachingClassList.courseCode = courseCode;
	}

	public static List getTeachingClasses() {
		List list = new ArrayList();
		String result;
		try {

			if (UserSession.getLoginName().equals("stu001")
					| NetworkClient.loginState.equals("1")
					|| UserSession.getLoginName().equals("tea001")) {
				result = "[{'skbj':'010013-002','skbjmc':'010013-002'},{'skbj':'010013-003','skbjmc':'010013-003'}]";
			} else {
				String params = "xn=" + year + "&xq_m=" + termPart
						+ "&loginId=" + loginId + "&kcdm=" + courseCode;
				params = ParamEncoder.encryptWithKey(params, NetworkClient.schoolCode);
				String urlMethod = serviceUrl;
		        if ("java".equals(NetworkClient.eduPlatform))
		        {
		            urlMethod = AppUtils2.toActionUrl(urlMethod);
		        }
				result = NetworkClient.postResultSet(urlMethod, params);
			}

			// Parsing expects a top-level JSON array. If this or any later step throws, the catch
			// lets the method return the items added so far.
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				// Items that come back null are skipped instead of ending the loop.
				if (item == null)
					continue;
				// For the sample data, the first item gives the CodeItem ("010013-002",
				// "010013-002").
				String skbj = item.get("skbj").toString().trim();
				String skbjmc = item.get("skbjmc").toString().trim();
				list.add(new CodeItem(skbj, skbjmc));
			}
		} catch (Exception e) {
			// Unlike SemesterList, failure returns an empty or partial list rather than null, so
			// callers cannot tell an error from having no classes.
			e.printStackTrace();
		}

		return list;
	}
}
