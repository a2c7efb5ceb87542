/*
 * Returns the year-term list as JSON. It is a single fixed entry for "stu001", "tea001" or
 * loginState "1"; otherwise it is the GetXnXq_JxRw.aspx response fetched with requestContent.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;

/**
 * 查询学年学期
 * 
 * 
 */
public final class TermQuery {
	/**
	 * 查询学年学期
	 */
	private static String termUrl = NetworkClient.staffUrl + "/wap/GetXnXq_JxRw.aspx";

	/**
	 * 查询学年学期
	 * 
	 * 
	 * @return 返回学年学期信息，json格式为{count:'总数',dm0:'第1条学年学期代码',mc0:'第1条学年学期名称'},...]
	 */
	public static String queryTerms() throws IOException {
		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		boolean flag2 = UserSession.current.getLoginId().equals("tea001");
		String json = null;
		if (flag | flag2) {
			// Unlike the other queries, this result is an object, not an array: count holds the
			// number of entries, and dm0 and mc0 hold the first entry, indexed from zero.
			json = "{count:'1',dm0:'20111',mc0:'2011-2012学年第二学期'}";
		} else {
			String payLoad = null;
			if ("java".equals(NetworkClient.eduPlatform)) {
				payLoad = AppUtils2.toActionUrl(termUrl);
			} else {
				payLoad = termUrl;
			}

			// 调用接口
			json = NetworkClient.requestContent(payLoad);
		}
		return json;
	}
}
