/*
 * Loads teaching evaluation results as a string, from either a fixed literal or the MyJxPj.aspx
 * page. Five static fields set by the setters make up the request. load reads them at call time,
 * so every setter meant to apply must run first. The check, URL choice and encoding match the
 * other loaders in this package.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class MyTeachingEvalList {
	/**
	 * Fixed when the class initializes; later changes to eduUrl do not reach it.
	 */
	private static String baseUrl = NetworkClient.eduUrl+"/wap/MyJxPj.aspx";
	private static String semester = "";
	private static String evalRound = "";
	private static String evalStatus = "";
	private static String userId = "";
	private static String password = "";
	
	public static String load() throws IOException{
		// When the user id is stu001 or tea001, or loginState is "1", the stored filters are
		// ignored and the same literal is returned whatever semester, round or status was set.
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			return "{jxpj:[{kcmc:'[000021]宇宙的诞生、演化和结局',pjnr:[{yjzb:'教学态度',ejzb:[{mc:'教书育人',pjdf:'81.00'," +
					"cprs:'9',avgdf:'9.00'},{mc:'教学纪律',pjdf:'38.00',cprs:'9',avgdf:'4.22'},{mc:'师德修养',pjdf:'77.00'," +
					"cprs:'9',avgdf:'8.56'}]},{yjzb:'教学内容',ejzb:[{mc:'反映进展',pjdf:'42.00',cprs:'9',avgdf:'4.67'}," +
					"{mc:'教材讲授',pjdf:'85.00',cprs:'9',avgdf:'9.44'},{mc:'教材组织',pjdf:'55.00',cprs:'9',avgdf:'6.11'}]}," +
					"{yjzb:'教学方法',ejzb:[{mc:'教师技能',pjdf:'69.00',cprs:'9',avgdf:'7.67'},{mc:'教学艺术',pjdf:'97.00'," +
					"cprs:'9',avgdf:'10.78'},{mc:'作业考试',pjdf:'72.00',cprs:'9',avgdf:'8.00'}]}],pjjg:{pjdf:'616.0'," +
					"cprs:'9',avgdf:'68.45'}},{kcmc:'[000021]生命探源',pjnr:[{yjzb:'教学态度',ejzb:[{mc:'教书育人',pjdf:'81.00'," +
					"cprs:'9',avgdf:'9.00'},{mc:'教学纪律',pjdf:'38.00',cprs:'9',avgdf:'4.22'},{mc:'师德修养',pjdf:'77.00'," +
					"cprs:'9',avgdf:'8.56'}]},{yjzb:'教学内容',ejzb:[{mc:'反映进展',pjdf:'42.00',cprs:'9',avgdf:'4.67'}," +
					"{mc:'教材讲授',pjdf:'85.00',cprs:'9',avgdf:'9.44'},{mc:'教材组织',pjdf:'55.00',cprs:'9',avgdf:'6.11'}]}," +
					"{yjzb:'教学方法',ejzb:[{mc:'教师技能',pjdf:'69.00',cprs:'9',avgdf:'7.67'},{mc:'教学艺术',pjdf:'97.00'," +
					"cprs:'9',avgdf:'10.78'},{mc:'作业考试',pjdf:'72.00',cprs:'9',avgdf:'8.00'}]}],pjjg:{pjdf:'616.0'," +
					"cprs:'9',avgdf:'68.45'}}]}";
		}else{
			
			String url = "java".equals(NetworkClient.eduPlatform) ? AppUtils2.toActionUrl(baseUrl) : baseUrl;
			
			// Filters come first, then credentials: xnxq, pjlc, pjzt, userid, passWD. With nothing
			// set, the text is xnxq=&pjlc=&pjzt=&userid=&passWD=.
			StringBuilder sb = new StringBuilder();
			sb.append("xnxq=");sb.append(semester);
			sb.append("&pjlc=");sb.append(evalRound);
			sb.append("&pjzt=");sb.append(evalStatus);
			sb.append("&userid=");sb.append(userId);
			sb.append("&passWD=");sb.append(password);
			
			// An IOException from the POST is not caught here and reaches the caller.
			return NetworkClient.postText(url, ParamEncoder.encodeQuery(sb.toString(), NetworkClient.schoolCode));
		}
		
	}
	
	public static void setSemester(String semester){
		MyTeachingEvalList.semester = semester;
	}
	
	public static void setEvalRound(String evalRound){
		MyTeachingEvalList.evalRound = evalRound;
	}
	
	public static void setEvalStatus(String evalStatus){
		MyTeachingEvalList.evalStatus = evalStatus;
	}
	
	public static void setUserId(String userId){
		MyTeachingEvalList.userId = userId;
	}
	
	public static void setPassword(String password){
		MyTeachingEvalList.password = password;
	}
}
