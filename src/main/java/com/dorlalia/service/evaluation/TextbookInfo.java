/*
 * Returns the textbook details for a course as a JSON array string, based on term, user id and
 * course name set through static setters. Sample accounts get a fixed one-department array with
 * two book rows. Other calls encode the course name, encode the whole query with the school code
 * and fetch it through fetchResultSet.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 获取指定课程的教材基本信息
 * 
 */
public final class TextbookInfo {
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/Mykchj_jcxx.aspx";
	private static String term = "";
	private static String userId = "";
	private static String courseName = "";

	public static void setTerm(String term) {
		TextbookInfo.term = term;
	}

	public static void setUserId(String userId) {
		TextbookInfo.userId = userId;
	}

	public static void setCourseName(String courseName) {
		TextbookInfo.courseName = courseName;
	}

	public static String getTextbookInfo() throws IOException {
		String textbooks = null;

		if (UserSession.getLoginName().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.getLoginName().equals("tea001")) {
			textbooks = "[{'cddw':'资源与环境工程学院','kcs':'1','jcs':'1','jcxx':[{'kchj':'[H12007]岩石学(A)','cgzt':'已入库','bookcode':'03500081','bookname':'岩石学简明教程','pressname':'地质','version':'第三版','author':'肖洲甫','price':'25.00','publishdate':'','jclb':'国家级规划','sds':'76'},{'kchj':'[H12007]岩石学测试(A)','cgzt':'已入库','bookcode':'03500081','bookname':'岩石学简明教程','pressname':'地质','version':'第三版','author':'肖洲甫','price':'25.00','publishdate':'','jclb':'国家级规划','sds':'76'}]}]";
		} else {
			// The course name goes through StringUtil.encode before the whole query is encoded.
			// This is the only value treated that way, because names can hold characters a plain
			// code would not.
			String params = ParamEncoder.encodeParams("xnxq=" + term + "&userid="
					+ userId + "&kcmc=" + StringUtil.encode(courseName), NetworkClient.schoolCode);

	        if ("java".equals(NetworkClient.eduPlatform))
	        {
	            // The converted URL is written back into the static field, so it carries over into
	            // every later call.
	            serviceUrl = AppUtils2.toActionUrl(serviceUrl);
	        }

			// The encoded query is appended after "?" to whatever form the static URL currently
			// has.
			textbooks = NetworkClient.fetchResultSet(serviceUrl + "?" + params);
		}
		return textbooks;
	}

}
