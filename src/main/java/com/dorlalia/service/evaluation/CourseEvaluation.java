/*
 * Fetches the list of courses to be evaluated for a term and evaluation round, as JSON-like text.
 * Callers set the term, batch, evaluation type, credentials and user type through the static
 * setters, then call getCourses. For a live session it posts those values to the education server;
 * for a demo session it returns fixed sample text shaped by the session's user type. All state
 * lives in static fields, so every caller shares the last values set.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

public final class CourseEvaluation {
	/**
	 * Read once when the class is initialised, so a later change to NetworkClient.eduUrl does not
	 * reach this class.
	 */
	private static String baseUrl = NetworkClient.eduUrl;
	/**
	 * Request parameters, each empty until its setter runs; an unset value is still sent, as an
	 * empty parameter.
	 */
	private static String term = "";
	private static String batch = "";
	private static String evalType = "";
	private static String userId = "";
	private static String password = "";
	/**
	 * Chooses the endpoint only; any value other than "STU", including the empty default, selects
	 * the teacher endpoint.
	 */
	private static String userType = "";

	/**
	 * Returns whatever NetworkClient.postText gives back for a live session, or a fixed sample
	 * string for a demo session; an IOException from the request propagates to the caller.
	 */
	public static String getCourses() throws IOException {
		String result = "";
		// Demo accounts (or loginState "1") get built-in sample data instead of a server request
		boolean flag = UserSession.getLoginName().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.getLoginName().equals("tea001");
		// The single | makes both the login-name and loginState checks run before ||, so flag is
		// true when any of the three checks holds; demo sessions never touch the network or the
		// static request fields.
		if (!flag) {
			String url;
			// Uses the userType field set by setUserType, whereas the demo branch reads
			// UserSession.getUserType(); the two are independent values.
			if ("STU".equals(userType)) {
				url = baseUrl + "/wap/MyPjKc.aspx";
			} else {
				url = baseUrl + "/wap/MyPjKc_Tea.aspx";
			}
			// On the "java" platform the .aspx address is passed through AppUtils2.toActionUrl
			// before use; other platforms post to it unchanged.
			if ("java".equals(NetworkClient.eduPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			// Values are concatenated as they are, in a fixed order; for example term "20121",
			// batch "2012101", empty type, user "u" and password "p" give
			// xnxq=20121&pjlc=2012101&pjlx=&userid=u&passWD=p.
			String params = "xnxq=" + term + "&pjlc=" + batch + "&pjlx="
					+ evalType + "&userid=" + userId + "&passWD=" + password;

			// The whole query string, password included, is encoded with the school code, and the
			// encoded text is what gets posted.
			params = ParamEncoder.encode(params, NetworkClient.schoolCode);
			result = NetworkClient.postText(url, params);
		} else {
			// Students get a flat pjkc list of course rows, teachers get the same rows nested
			// under a group entry, and any other user type falls back to the student shape.
			if (UserSession.getUserType().equals("STU")) {
				// Each row carries keys jsxm, jsdm, kcmc, kcdm, kclx, kclb, pjlc, pj_flag and
				// zj_flag; the two flags are '0' or '1', and every row uses pjlc '2012101', a
				// round code also listed in EvalTermList's sample data.
				return "{pjkc:["
						+ "{'jsxm':'[14007]教师甲','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000005','kcmc':'[070006]免疫及病原微生物学免疫及病原微生物学','kcdm':'070205','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10003]教师乙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000029','kcmc':'[030011]精神病学','kcdm':'030203','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10003]教师乙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000029','kcmc':'[030044]老年医学','kcdm':'030215','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10003]教师乙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000029','kcmc':'[100020]临床营养与食疗学','kcdm':'100304','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[08015]教师丙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000078','kcmc':'[080077]大学英语(四)','kcdm':'080109','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[08015]教师丙','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000078','kcmc':'[080015]专业英语','kcdm':'080402','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[06005]教师丁1','pj_flag':'0','zj_flag':'0','kclx':'','jsdm':'0000151','kcmc':'[060007]针灸学','kcdm':'060203','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[06005]教师丁1','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000151','kcmc':'[060021]针灸学','kcdm':'060208','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[05038]教师丁2','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000203','kcmc':'[050067]有机化学','kcdm':'050517','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[11021]教师戊','pj_flag':'0','zj_flag':'0','kclx':'','jsdm':'0000419','kcmc':'[060081]人体发育学','kcdm':'060537','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10027]教师己','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000840','kcmc':'[100017]临床营养与食疗学','kcdm':'100303','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10027]教师己','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000840','kcmc':'[100129]临床营养学','kcdm':'100338','pjlc':'2012101','kclb':'0'}]}";
			} else if (UserSession.getUserType().equals("TEA")) {
				// Teacher shape: pjkc holds group objects with pjztmc and pjztdm, and the course
				// rows sit in each group's detail array.
				return "{pjkc:["
						+ "{'pjztmc':'同行','pjztdm':'20','detail':["
						+ "{'jsxm':'[14007]教师甲','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000005','kcmc':'[070006]免疫及病原微生物学免疫及病原微生物学','kcdm':'070205','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10003]教师乙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000029','kcmc':'[030011]精神病学','kcdm':'030203','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10003]教师乙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000029','kcmc':'[030044]老年医学','kcdm':'030215','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10003]教师乙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000029','kcmc':'[100020]临床营养与食疗学','kcdm':'100304','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[08015]教师丙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000078','kcmc':'[080077]大学英语(四)','kcdm':'080109','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[08015]教师丙','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000078','kcmc':'[080015]专业英语','kcdm':'080402','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[06005]教师丁1','pj_flag':'0','zj_flag':'0','kclx':'','jsdm':'0000151','kcmc':'[060007]针灸学','kcdm':'060203','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[06005]教师丁1','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000151','kcmc':'[060021]针灸学','kcdm':'060208','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[05038]教师丁2','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000203','kcmc':'[050067]有机化学','kcdm':'050517','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[11021]教师戊','pj_flag':'0','zj_flag':'0','kclx':'','jsdm':'0000419','kcmc':'[060081]人体发育学','kcdm':'060537','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10027]教师己','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000840','kcmc':'[100017]临床营养与食疗学','kcdm':'100303','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10027]教师己','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000840','kcmc':'[100129]临床营养学','kcdm':'100338','pjlc':'2012101','kclb':'0'}]}]}";
			} else {
				// Identical to the student sample, so a caller parsing an unrecognised user type
				// still sees the flat pjkc layout.
				return "{pjkc:["
						+ "{'jsxm':'[14007]教师甲','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000005','kcmc':'[070006]免疫及病原微生物学免疫及病原微生物学','kcdm':'070205','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10003]教师乙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000029','kcmc':'[030011]精神病学','kcdm':'030203','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10003]教师乙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000029','kcmc':'[030044]老年医学','kcdm':'030215','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10003]教师乙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000029','kcmc':'[100020]临床营养与食疗学','kcdm':'100304','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[08015]教师丙','pj_flag':'1','zj_flag':'1','kclx':'01','jsdm':'0000078','kcmc':'[080077]大学英语(四)','kcdm':'080109','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[08015]教师丙','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000078','kcmc':'[080015]专业英语','kcdm':'080402','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[06005]教师丁1','pj_flag':'0','zj_flag':'0','kclx':'','jsdm':'0000151','kcmc':'[060007]针灸学','kcdm':'060203','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[06005]教师丁1','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000151','kcmc':'[060021]针灸学','kcdm':'060208','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[05038]教师丁2','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000203','kcmc':'[050067]有机化学','kcdm':'050517','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[11021]教师戊','pj_flag':'0','zj_flag':'0','kclx':'','jsdm':'0000419','kcmc':'[060081]人体发育学','kcdm':'060537','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10027]教师己','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000840','kcmc':'[100017]临床营养与食疗学','kcdm':'100303','pjlc':'2012101','kclb':'0'},"
						+ "{'jsxm':'[10027]教师己','pj_flag':'0','zj_flag':'1','kclx':'','jsdm':'0000840','kcmc':'[100129]临床营养学','kcdm':'100338','pjlc':'2012101','kclb':'0'}]}";
			}
		}
		return result;
	}

	/**
	 * Setters only store values; they take effect at the next getCourses call and are shared by
	 * all callers.
	 */
	public static void setTerm(String term) {
		CourseEvaluation.term = term;
	}

	public static void setBatch(String batch) {
		CourseEvaluation.batch = batch;
	}

	public static void setEvalType(String evalType) {
		CourseEvaluation.evalType = evalType;
	}

	public static void setUserId(String userId) {
		CourseEvaluation.userId = userId;
	}

	public static void setPassword(String password) {
		CourseEvaluation.password = password;
	}

	public static void setUserType(String userType) {
		CourseEvaluation.userType = userType;
	}
}
