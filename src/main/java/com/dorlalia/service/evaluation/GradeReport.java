/*
 * Loads a user's grades, grouped by term, into a shared JSONObject that callers read afterwards
 * through getGrades. loadGrades must run before getGrades, which otherwise returns null. For demo
 * logins the object is filled from fixed sample data, otherwise from the edu server reply. Unlike
 * the other request classes, parameters travel as an encrypted map, and the parsed JSON is cached
 * instead of returned.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GradeReport {
	private static String gradesUrl;
	/**
	 * Stays null until a parse succeeds. A later parse failure leaves the previous value in place.
	 */
	private static JSONObject grades;
	private static  String password;
	private static  String userId;

	static {
		// Built in the static initializer, so it captures NetworkClient.eduUrl as it stands when
		// the class is first initialised.
		gradesUrl = (new StringBuilder(String
				.valueOf(NetworkClient.eduUrl))).append("/wap/getxscj.aspx")
				.toString();
		password = "";
		userId = "";
	}

	public static JSONObject getGrades() {
		return grades;
	}

	public static void setUserId(String userId) {
		GradeReport.userId = userId;
	}

	public static void loadGrades() throws IOException {

		// demo accounts get built-in sample data
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001")) {
			// The sample has two terms, each with xnxq, xnxqdm and a kc course list. kscj may be a
			// number, a word or empty, with bz holding the note.
			String data="{xscj:[{xnxq:'2011-2012学年第一学期',xnxqdm:'20110',"
					+"kc:[{kcmc:'中国戏曲艺术',xf:'2.0',kscj:'良好',bz:'表现良好很好'"
					+"},{kcmc:'科学人文视野中的科幻电影',xf:'2.0',kscj:'',bz:'缓考'"
					+"},{kcmc:'儿童心理学',xf:'4.0',kscj:'81.00',bz:''"
					+"},{kcmc:'教育学原理',xf:'3.0',kscj:'74.00',bz:''},{kcmc:'外国教育史',xf:'4.0',kscj:'87.00',bz:''"
					+"},{kcmc:'大学外语Ⅱ',xf:'5.0',kscj:'67.00',bz:''},{kcmc:'马克思主义哲学原理',xf:'2.0',kscj:'0.00',bz:'缺考'"
					+"},{kcmc:'大学体育',xf:'2.0',kscj:'80.00',bz:'免修'},{kcmc:'社会实践',xf:'2.0',kscj:'合格',bz:''}]}"
					+",{xnxq:'2012-2013学年第一学期',xnxqdm:'20120',kc:[{kcmc:'人体解剖生理学人体解剖生理学人体解剖生理学人体解剖生理学人体解剖生理学'"
					+",xf:'5.0',kscj:'52.00',bz:'表现良好很好2'},{kcmc:'大学外语Ⅰ',xf:'5.0',kscj:'85.00',bz:''"
					+"},{kcmc:'入学教育',xf:'2.0',kscj:'96.00',bz:''}]}]}";
			try {
				// A parse error here only prints the stack trace, and grades keeps whatever it
				// held before.
				grades = new JSONObject(data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return;
		}
		// A raw Map holding only userID. encryptParamsWithKey returns the map that is actually
		// posted.
		Map params = new HashMap();
		params.put("userID", userId);
		params = ParamEncoder.encryptParamsWithKey(params, NetworkClient.schoolCode);
		// The rewritten address is written back into the static gradesUrl. Each later call on the
		// java platform therefore passes the already rewritten value through toActionUrl again.
		if ("java".equals(NetworkClient.eduPlatform))
			gradesUrl = AppUtils2.toActionUrl(gradesUrl);
		String result = NetworkClient.postParams(gradesUrl, params);
		try {
			// On a parse failure the trace is printed and the method returns, leaving grades
			// unchanged. An IOException from the post reaches the caller.
			grades = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}

}
