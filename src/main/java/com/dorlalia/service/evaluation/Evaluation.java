/*
 * Produces a course evaluation result as a text string, either a built-in sample or the reply from
 * posting a query to the school's evaluation page. Callers fill the query through the static
 * setters, and fetchEvaluation reads those same static fields, so the setters must run before the
 * fetch. Because all the state is static, it is shared by every caller and stays in place between
 * calls.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

public final class Evaluation {
	/**
	 * Built once when the class initializes, so a later change to NetworkClient.eduUrl does not
	 * change this URL.
	 */
	private static String evaluationUrl = NetworkClient.eduUrl
			+ "/wap/MyPjJg.aspx";

	/**
	 * Each query field starts as an empty string and is sent as-is until its setter runs;
	 * courseCode also selects which sample cannedEvaluation returns.
	 */
	private static String semester = "";
	private static String courseCode = "";
	private static String teacherId = "";
	private static String status = "";
	private static String courseType = "";
	private static String round = "";
	private static String userId = "";
	private static String password = "";

	/**
	 * The result comes from one of three branches: the two sample branches never touch the
	 * network, and only the last one posts.
	 */
	public static String fetchEvaluation() throws IOException {
		String evaluation = "";
		// stu001、tea001 账号或 loginState 为 "1" 时返回内置的示例结果
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")) {
			evaluation = cannedEvaluation();
		} else if (UserSession.current.getUserId().equals("tea001")) {
			evaluation = cannedEvaluation();
		} else {
			String actionUrl = evaluationUrl;
			// Only when eduPlatform is exactly "java" is the page URL rewritten by
			// AppUtils2.toActionUrl before posting.
			if ("java".equals(NetworkClient.eduPlatform)) {
				actionUrl = AppUtils2.toActionUrl(actionUrl);
			}

			// Fields are joined in this fixed order; for example, semester "A" and courseCode "B"
			// begin the string as "xnxq=A&kc=B&js=...".
			String urlParams = "xnxq=" + semester + "&kc=" + courseCode
					+ "&js=" + teacherId + "&pjzt=" + status + "&kclb="
					+ courseType + "&pjlc=" + round + "&userid=" + userId
					+ "&passWD=" + password;

			// The whole query string is passed through ParamEncoder.encode with the school code,
			// and the posted reply becomes the result.
			evaluation = NetworkClient.postText(actionUrl, ParamEncoder.encode(
					urlParams, NetworkClient.schoolCode));
		}		
		return evaluation;
	}

	public static void setSemester(String semester) {
		Evaluation.semester = semester;
	}

	/**
	 * Any courseCode not matched below, including the initial empty string, falls back to the
	 * first sample.
	 */
	private static String cannedEvaluation() {
		String result = "{pjjg:[{kcmc:'[070006]免疫及病原微生物学',jsxm:'[14007]张明',pjnr:[{yjzb:'教学过程',ejzb:[{mc:'',sm:'过程详细',pjdf:'10.0'},{mc:'',sm:'思路清晰',pjdf:'10.0'},{mc:'',sm:'简洁实用',pjdf:'10.0'}]},{yjzb:'教学效果',ejzb:[{mc:'',sm:'效果好',pjdf:'10.0'},{mc:'',sm:'效果很好',pjdf:'10.0'}]},{yjzb:'教学互动',ejzb:[{mc:'',sm:'效果好',pjdf:'5.0'},{mc:'',sm:'效果很好',pjdf:'5.0'}]}],zf:'60.00'}]}";

		// If setCourseCode was given null, this call throws NullPointerException.
		if (courseCode.equals("070205")) {
			result = "{pjjg:[{kcmc:'[070006]免疫及病原微生物学',jsxm:'[14007]张明',pjnr:[{yjzb:'教学过程',ejzb:[{mc:'',sm:'过程详细',pjdf:'10.0'},{mc:'',sm:'思路清晰',pjdf:'10.0'},{mc:'',sm:'简洁实用',pjdf:'10.0'}]},{yjzb:'教学效果',ejzb:[{mc:'',sm:'效果好',pjdf:'10.0'},{mc:'',sm:'效果很好',pjdf:'10.0'}]},{yjzb:'教学互动',ejzb:[{mc:'',sm:'效果好',pjdf:'5.0'},{mc:'',sm:'效果很好',pjdf:'5.0'}]}],zf:'60.00'}]}";
		} else if (courseCode.equals("030203")) {
			result = "{pjjg:[{kcmc:'[030011]精神病学',jsxm:'[10003]王丽',pjnr:[{yjzb:'教学过程',ejzb:[{mc:'',sm:'过程详细',pjdf:'10.0'},{mc:'',sm:'思路清晰',pjdf:'10.0'},{mc:'',sm:'简洁实用',pjdf:'10.0'}]},{yjzb:'教学效果',ejzb:[{mc:'',sm:'效果好',pjdf:'10.0'},{mc:'',sm:'效果很好',pjdf:'10.0'}]},{yjzb:'教学互动',ejzb:[{mc:'',sm:'效果好',pjdf:'5.0'},{mc:'',sm:'效果很好',pjdf:'5.0'}]}],zf:'60.00'}]}";
		} else if (courseCode.equals("030215")) {
			result = "{pjjg:[{kcmc:'[030044]老年医学',jsxm:'[10003]王丽',pjnr:[{yjzb:'教学过程',ejzb:[{mc:'',sm:'过程详细',pjdf:'10.0'},{mc:'',sm:'思路清晰',pjdf:'10.0'},{mc:'',sm:'简洁实用',pjdf:'10.0'}]},{yjzb:'教学效果',ejzb:[{mc:'',sm:'效果好',pjdf:'10.0'},{mc:'',sm:'效果很好',pjdf:'10.0'}]},{yjzb:'教学互动',ejzb:[{mc:'',sm:'效果好',pjdf:'5.0'},{mc:'',sm:'效果很好',pjdf:'5.0'}]}],zf:'60.00'}]}";
		} else if (courseCode.equals("100304")) {
			result = "{pjjg:[{kcmc:'[100020]临床营养与食疗学',jsxm:'[10003]王丽',pjnr:[{yjzb:'教学过程',ejzb:[{mc:'',sm:'过程详细',pjdf:'10.0'},{mc:'',sm:'思路清晰',pjdf:'10.0'},{mc:'',sm:'简洁实用',pjdf:'10.0'}]},{yjzb:'教学效果',ejzb:[{mc:'',sm:'效果好',pjdf:'10.0'},{mc:'',sm:'效果很好',pjdf:'10.0'}]},{yjzb:'教学互动',ejzb:[{mc:'',sm:'效果好',pjdf:'5.0'},{mc:'',sm:'效果很好',pjdf:'5.0'}]}],zf:'60.00'}]}";
		}

		return result;
	}

	public static void setCourseCode(String courseCode) {
		Evaluation.courseCode = courseCode;
	}

	public static void setTeacherId(String teacherId) {
		Evaluation.teacherId = teacherId;
	}

	public static void setStatus(String status) {
		Evaluation.status = status;
	}

	public static void setCourseType(String courseType) {
		Evaluation.courseType = courseType;
	}

	public static void setRound(String round) {
		Evaluation.round = round;
	}

	public static void setUserId(String userId) {
		Evaluation.userId = userId;
	}

	public static void setPassword(String password) {
		Evaluation.password = password;
	}

}
