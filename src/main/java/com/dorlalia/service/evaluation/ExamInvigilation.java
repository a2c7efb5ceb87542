/*
 * Returns invigilation assignments as a JSON array string for a term, exam round and login id, all
 * set beforehand through static setters. For sample accounts, or when loginState is "1", the exam
 * round alone picks one of two canned arrays or an empty string. Otherwise the three values are
 * encoded with the school code into a query that is appended to the service URL.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

/**
 * 考试监考教师
 *
 */
public final class ExamInvigilation {
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/MyJkAp.aspx";
	private static String term = "";
	private static String examRound = "";
	private static String loginId = "";

	public static void setTerm(String term) {
		ExamInvigilation.term = term;
	}

	public static void setExamRound(String examRound) {
		ExamInvigilation.examRound = examRound;
	}

	public static void setLoginId(String loginId) {
		ExamInvigilation.loginId = loginId;
	}

	public static String getInvigilation() throws IOException {
		String invigilationInfo = null;

		// This is (stu001 or loginState "1") or tea001, with both sides of `|` evaluated. The term
		// and login id play no part in this branch.
		if (UserSession.getLoginName().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.getLoginName().equals("tea001")) {
			// Round "2011101" yields the six-entry sample and "2011102" the one-entry sample.
			// examRound starts as "" and must not be null, since equals is called on it.
			if (examRound.equals("2011101")) {
				invigilationInfo = "[{kssj:'2012-06-26(21周 星期一)09:00-11:00',lesson:'[070061]形体与健美',pc:'1',kc:'本部 艺术楼0110',ksrs:'100',jklb:'辅监考二',xzbj:'[2011030204]俄语11-4班,[2011030205]俄语11-5班,[2011030206]俄语11-6班,[2011030301]日语11-1班'},"
						+ "{kssj:'2012-07-03(22周 星期一)09:00-11:00',lesson:'[070009]健康教育',pc:'1',kc:'本部 科技楼0502',ksrs:'26',jklb:'主监考',xzbj:'[2009070102]体育教育09-2班'},"
						+ "{kssj:'2012-07-03(22周 星期一)19:00-21:00',lesson:'[100059]信息技术应用',pc:'1',kc:'本部 英东楼0103',ksrs:'40',jklb:'辅监考一',xzbj:'[2011070102]体育教育11-2班'},"
						+ "{kssj:'2012-07-04(22周 星期二)09:00-11:00',lesson:'[030078]日语/法语(1)Ⅲ',pc:'1',kc:'本部 化学楼0704',ksrs:'30',jklb:'辅监考一',xzbj:'[2009030102]英语09-2班'},"
						+ "{kssj:'2012-07-05(22周 星期三)09:00-11:00',lesson:'[060036]古典诗词鉴赏',pc:'1',kc:'本部 英东楼0201',ksrs:'100',jklb:'辅监考二',xzbj:'[2011060301]音乐11-1班,[2011060302]音乐11-2班,[2011060303]音乐11-3班'},"
						+ "{kssj:'2012-07-06(22周 星期四)09:00-11:00',lesson:'[090004]基础物理BⅠ',pc:'1',kc:'本部 科技楼0102',ksrs:'80',jklb:'辅监考二',xzbj:'[2011110101]环境11-1班,[2011110102]环境11-2班'}]";
			} else if (examRound.equals("2011102")) {
				invigilationInfo = "[{kssj:'2012-02-23(3周 星期四)09:00-11:00',lesson:'[090003]工程制图基础',pc:'0',kc:'本部 电子楼0101',ksrs:'24',jklb:'主监考',xzbj:'[2008110101]环境工程08-1班,[2008110102]环境工程08-2班'}]";
			} else {
				// Any other round, including the default empty one, returns an empty string rather
				// than an empty JSON array.
				invigilationInfo = "";
			}
		} else {
			// The parameters are joined as xnxq, kslc, loginId and encoded in a single call. For
			// example, term 20111 and round 2011101 give xnxq=20111&kslc=2011101&loginId=...
			// before encoding.
			String params = ParamEncoder.encodeParams("xnxq=" + term + "&kslc="
					+ examRound + "&loginId=" + loginId, NetworkClient.schoolCode);

	        if ("java".equals(NetworkClient.eduPlatform))
	        {
	            // This overwrites the static URL, so the converted form carries over to every
	            // later call.
	            serviceUrl = AppUtils2.toActionUrl(serviceUrl);
	        }

			invigilationInfo = NetworkClient.requestContent(serviceUrl + "?" + params);
		}
		return invigilationInfo;
	}

}
