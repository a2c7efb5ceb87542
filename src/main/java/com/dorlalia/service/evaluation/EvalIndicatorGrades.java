/*
 * Fetches evaluation indicator and grade data as text. The static setters store query values in
 * shared fields, and load() then does one of two things. For fixed sample accounts or a login
 * state of "1", it returns a built-in JSON-like string. Otherwise it posts the encoded query to a
 * role-specific endpoint. Because all state is static, every value a request needs must be set
 * before load(), and values persist across later calls until overwritten.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class EvalIndicatorGrades {
	/**
	 * Read once when the class initializes, so a later change to NetworkClient.eduUrl is not seen
	 * here.
	 */
	private static String baseUrl = NetworkClient.eduUrl;
	/**
	 * These query fields default to empty strings and are sent as empty values if never set.
	 */
	private static String semester = "";			//学年学期
	private static String courseType = "";			//课程类型
	private static String courseCategory = "";		//课程类别
	private static String evalStatus = "";			//评教状态
	private static String userId = "";
	private static String password = "";
	/**
	 * Only "STU" selects the student endpoint; any other value, including the empty default,
	 * selects the other endpoint.
	 */
	private static String role = "";
	
	public static String load() throws IOException{
		// The condition groups as (a | b) || c, so either fixed id or a loginState of "1" takes
		// the built-in branch with no network call.
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			// The built-in branch chooses by the session's user type, case-insensitively, not by
			// the role field the remote branch uses.
			if(UserSession.getUserType().equalsIgnoreCase("STU")){
				return "{wspjzb:[" +
						"{'yjzbdm':'00','yjzbmc':'教学态度','ejzb':[{'ejzbdm':'00','ejzbsm':'对学生严格要求，关心学生进步，耐心辅导答疑，能结合授课培养学生的思想道德修养'," +
						"'zbdj':[{'dm':'1','ejzbdm':'','grade':'90','mc':'优秀'},{'dm':'2','ejzbdm':'','grade':'80','mc':'良好'},{'dm':'3','ejzbdm':'','grade':'70','mc':'一般'},{'dm':'4','ejzbdm':'','grade':'60','mc':'合格'},{'dm':'5','ejzbdm':'','grade':'50','mc':'不合格'}]" +
				"},{'ejzbdm':'01','ejzbsm':'按时上下课，不无故缺课','zbdj':[{'dm':'1','ejzbdm':'','grade':'90','mc':'优秀'},{'dm':'2','ejzbdm':'','grade':'80','mc':'优良'}]}]" +
				"},{'yjzbdm':'01','yjzbmc':'教学态度','ejzb':[{'ejzbdm':'00','ejzbsm':'对学生严格要求，关心学生进步，耐心辅导答疑，能结合授课培养学生的思想道德修养'," +
						"'zbdj':[{'dm':'1','ejzbdm':'','grade':'90','mc':'优秀'}]},{'ejzbdm':'01','ejzbsm':'按时上下课，不无故缺课','zbdj':[{'dm':'1','ejzbdm':'','grade':'90','mc':'优秀'}]}]}," +
						"{'yjzbdm':'02','yjzbmc':'教学内容','ejzb':[{'ejzbdm':'00','ejzbsm':'能及时丰富和更新教学内容，适当介绍本学科新理论、新技术、新方法','zbdj':[{'dm':'1','ejzbdm':'','grade':'90','mc':'优秀'}]}]}" +
						"]}";
			}else{
				// Same indicator tree as the student string, but under the top-level key jxpjzb
				// instead of wspjzb.
				return "{jxpjzb:[" +
						"{'yjzbdm':'00','yjzbmc':'教学态度','ejzb':[{'ejzbdm':'00','ejzbsm':'对学生严格要求，关心学生进步，耐心辅导答疑，能结合授课培养学生的思想道德修养'," +
						"'zbdj':[{'dm':'1','ejzbdm':'','grade':'90','mc':'优秀'},{'dm':'2','ejzbdm':'','grade':'80','mc':'良好'},{'dm':'3','ejzbdm':'','grade':'70','mc':'一般'},{'dm':'4','ejzbdm':'','grade':'60','mc':'合格'},{'dm':'5','ejzbdm':'','grade':'50','mc':'不合格'}]" +
				"},{'ejzbdm':'01','ejzbsm':'按时上下课，不无故缺课','zbdj':[{'dm':'1','ejzbdm':'','grade':'90','mc':'优秀'},{'dm':'2','ejzbdm':'','grade':'80','mc':'优良'}]}]" +
				"},{'yjzbdm':'01','yjzbmc':'教学态度','ejzb':[{'ejzbdm':'00','ejzbsm':'对学生严格要求，关心学生进步，耐心辅导答疑，能结合授课培养学生的思想道德修养'," +
						"'zbdj':[{'dm':'1','ejzbdm':'','grade':'90','mc':'优秀'}]},{'ejzbdm':'01','ejzbsm':'按时上下课，不无故缺课','zbdj':[{'dm':'1','ejzbdm':'','grade':'90','mc':'优秀'}]}]}," +
						"{'yjzbdm':'02','yjzbmc':'教学内容','ejzb':[{'ejzbdm':'00','ejzbsm':'能及时丰富和更新教学内容，适当介绍本学科新理论、新技术、新方法','zbdj':[{'dm':'1','ejzbdm':'','grade':'90','mc':'优秀'}]}]}" +
						"]}";
			}
		}else{
			String url;
			if("STU".equals(role)){	//student
				url = baseUrl + "/wap/GetWsPjZbDj.aspx";
			}else{
				url = baseUrl + "/wap/GetJxPjZbDj.aspx";
			}
			// On the "java" platform the page URL is rewritten by AppUtils2.toActionUrl before
			// posting.
			if("java".equals(NetworkClient.eduPlatform)){
				url = AppUtils2.toActionUrl(url); 
			}
			// Builds the query in a fixed key order, appending values as given; with semester "2"
			// and nothing else set it becomes "xnxq=2&kclx=&kclb=&pjzt=&userid=&passWD=".
			StringBuilder sb = new StringBuilder();
			sb.append("xnxq=");sb.append(semester);
			sb.append("&kclx=");sb.append(courseType);
			sb.append("&kclb=");sb.append(courseCategory);
			sb.append("&pjzt=");sb.append(evalStatus);
			sb.append("&userid=");sb.append(userId);
			sb.append("&passWD=");sb.append(password);
			// The whole query string is encoded with the school code, and the server reply is
			// returned as text; I/O failures propagate as IOException.
			return NetworkClient.postText(url, ParamEncoder.encodeQuery(sb.toString(), NetworkClient.schoolCode));
		}
	}
	
	public static void setSemester(String semester){
		EvalIndicatorGrades.semester = semester;
	}
	
	public static void setCourseType(String courseType){
		EvalIndicatorGrades.courseType = courseType;
	}
	
	public static void setCourseCategory(String courseCategory){
		EvalIndicatorGrades.courseCategory = courseCategory;
	}
	
	public static void setEvalStatus(String evalStatus){
		EvalIndicatorGrades.evalStatus = evalStatus;
	}
	
	public static void setUserId(String userId){
		EvalIndicatorGrades.userId = userId;
	}
	
	public static void setPassword(String password){
		EvalIndicatorGrades.password = password;
	}
	/**
	 * Only the remote branch of load() reads this value.
	 */
	public static void setRole(String role){
		EvalIndicatorGrades.role = role;
	}
}
