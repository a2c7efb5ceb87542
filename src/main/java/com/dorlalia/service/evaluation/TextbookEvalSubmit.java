/*
 * Submits one textbook evaluation. Callers fill the static fields through the setters and then
 * call submitEvaluation. These fields are shared by every caller and keep their values between
 * submissions. The test accounts stu001 and tea001, or loginState "1", get "1" without any network
 * call. Otherwise the parameters are encrypted with schoolCode and posted.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 提交评价信息
 *
 */
public final class TextbookEvalSubmit {
	/**
	 * Built once when the class loads, so later changes to eduUrl are not seen.
	 */
	private static String submitUrl = NetworkClient.eduUrl
			+ "/wap/tjjcpj.aspx";
	private static String userId = "";
	private static String roundCode = ""; // 评价轮次代码
	private static String courseCode = ""; // 课程代码
	private static String bookCode = ""; // 教材代码
	private static String evalType = ""; // 评价类别
	private static String scoreResults = ""; // 评分结果字符串
	private static String questionResults = ""; // 问卷结果字符串

	/**
	 * 提交评价内容
	 * 
	 * @return 提交结果
	 */
	public static String submitEvaluation() throws IOException {
		String examine = null;
		// The single | evaluates both sides, so getUserId must not be null even when loginState is
		// "1".
		if ((UserSession.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1"))
				|| (UserSession.getUserId().equals("tea001"))) {

			examine = "1";
		} else {
			String serviceUrl = null;
			if ("java".equals(NetworkClient.eduPlatform)) {
				// The "java" platform needs toActionUrl's form of the address; other platforms use
				// it as is.
				serviceUrl = AppUtils2.toActionUrl(submitUrl);
			} else {
				serviceUrl = submitUrl;
			}
			// 参数加密
			String key = "userid=" + userId + "&pjlc=" + roundCode + "&kcdm="
					+ courseCode + "&bookcode=" + bookCode + "&pjlb="
					+ evalType + "&pjjgstr=" + scoreResults + "&wjjgstr="
					+ questionResults;
			key = ParamEncoder.encryptWithKey(key, NetworkClient.schoolCode);
			examine = NetworkClient.postResultSet(serviceUrl, key);

		}
		return examine;

	}

	public static void setUserId(String userId) {
		TextbookEvalSubmit.userId = userId;
	}

	public static void setRoundCode(String roundCode) {
		TextbookEvalSubmit.roundCode = roundCode;
	}

	public static void setCourseCode(String courseCode) {
		TextbookEvalSubmit.courseCode = courseCode;
	}

	public static void setBookCode(String bookCode) {
		TextbookEvalSubmit.bookCode = bookCode;
	}

	public static void setEvalType(String evalType) {
		TextbookEvalSubmit.evalType = evalType;
	}

	public static void setScoreResults(String scoreResults) {
		TextbookEvalSubmit.scoreResults = scoreResults;
	}

	public static void setQuestionResults(String questionResults) {
		TextbookEvalSubmit.questionResults = questionResults;
	}
}
