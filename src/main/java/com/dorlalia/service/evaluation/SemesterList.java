/*
 * Builds the list of school-year terms as CodeItem objects. The source is either a canned JSON
 * object or the service reply, and both are parsed the same way. Every entry in the "xnxq" array
 * becomes one CodeItem from its trimmed dm and mc values. Any failure along the way makes the
 * method return null instead of a list.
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

/**
 * 获取学年学期列表
 * 
 */
public final class SemesterList {
	// 获取学期的路径
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/getxnxq_kb.aspx";

	/**
	 * 获取学年学期列表。<br/>
	 * 返回数据格式：{xnxq:[{dm:'20140',mc:'2014-2015学年第一学期'},{dm:'20141',mc:'2014-2015学年第二学期'}]}
	 * 
	 * @return CodeItem的List，出错时返回null
	 */
	public static List getSemesters() {
		// This is a raw List; callers get CodeItem elements and must cast them.
		List list = new ArrayList();
		try {
			String semesterList = null;
			if (UserSession.getLoginName().equals("stu001")
					| NetworkClient.loginState.equals("1")
					|| UserSession.getLoginName().equals("tea001")) {
				semesterList = "{xnxq:[{dm:'20140',mc:'2014-2015学年第一学期'},{dm:'20141',mc:'2014-2015学年第二学期'}]}";
			} else {
		        if ("java".equals(NetworkClient.eduPlatform))
		        {
		            serviceUrl = AppUtils2.toActionUrl(serviceUrl);
		        }
				
		        // If the school code is null, the equals calls below throw, and the catch turns
		        // that into a null result.
		        String userCode = NetworkClient.schoolCode;
				String urlMethod = serviceUrl;
				// 以下用户代码使用.action地址
	            if ( userCode.equals("10027") || userCode.equals("12715") || userCode.equals("10423")
	                    || userCode.equals("10475") || userCode.equals("10319") 
	                    || userCode.equals("11033") || userCode.equals("10233") || userCode.equals("667994") 
	                    || userCode.equals("910023") || userCode.equals("667656")|| userCode.equals("29650"))
	            {
	                // For the listed school codes, every ".aspx" in the URL becomes ".action".
	                // This is done on a local copy after any toActionUrl conversion.
	                urlMethod = urlMethod.replace(".aspx", ".action");
	            }
				semesterList = NetworkClient.requestContent(urlMethod);
			}
			// A reply that is not a JSON object, or that lacks "xnxq", throws here, and the method
			// returns null.
			JSONObject jsonObject = new JSONObject(semesterList);
			JSONArray jsonArray = jsonObject.getJSONArray("xnxq");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				// For the sample data, the first item yields a CodeItem with code "20140" and its
				// term name.
				String termCode = item.get("dm").toString().trim();
				String termName = item.get("mc").toString().trim();
				list.add(new CodeItem(termCode, termName));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Null, rather than an empty or partly filled list, signals failure, so callers must
			// check for it.
			list = null;
		}
		return list;
	}
}
