/*
 * Asks the edu server for the terms with their evaluation rounds and the evaluator categories, or
 * returns fixed sample JSON for demo logins. setUserId and setPassword must fill the static
 * credentials before getEvaluationProcess runs. Both start empty, so a skipped setter sends an
 * empty value.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class EvaluationProcess {
	private final static String evaluationUrl = NetworkClient.eduUrl
			+ "/wap/GetXnXqPjLcZt.aspx";
	private static String userId;
	private static String password;

	static {
		userId = "";
		password = "";
	}


	/**
	 * The sample keeps the reply's shape: an xnxq array whose entries each carry a pjlc round
	 * list, plus a separate pjzt list.
	 */
	public static String getEvaluationProcess() throws IOException {
		// demo accounts get built-in sample data
		if (UserSession.current.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1")
				|| UserSession.current.getUserId().equals("tea001"))
			return "{xnxq:[{dm:'20091',mc:'2009-2010学年第二学期',"
					+"pjlc:[{lcdm:'2009101',lcmc:'2009-2010学年第二学期中评价(指标式)'},"
					+"{lcdm:'2009102',lcmc:'2009-2010学年第二学期末评价(指标式)'}]},"
					+"{dm:'20090',mc:'2009-2010学年第一学期',pjlc:[{lcdm:'2009101',lcmc:'2009-2010学年第一学期期末评价(指标式)'}]}]"
					+",pjzt:[{ztdm:'20',ztmc:'学生'},{ztdm:'21',ztmc:'督导'},{ztdm:'22',ztmc:'同行'},{ztdm:'23',ztmc:'院(系)领导'},{ztdm:'24',ztmc:'系(教研室)领导'}]}";
		String url = evaluationUrl;
		if ("java".equals(NetworkClient.eduPlatform)) {
			url = AppUtils2.toActionUrl(url);
		}
		// The credentials are named userID and passWD in this casing, unlike the lowercase userid
		// used by the statement and book requests. The pair is encoded with the school code and
		// posted through postText.
		String param = "userID=" + userId + "&passWD=" + password;
		param = ParamEncoder.encodeParams(param, NetworkClient.schoolCode);

		return NetworkClient.postText(url, param);
	}

	public static void setUserId(String userId) {
		EvaluationProcess.userId = userId;
	}

	public static void setPassword(String password) {
		EvaluationProcess.password = password;
	}

}
