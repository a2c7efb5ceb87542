/*
 * Fetches one user's grade records for one course. Callers first set the four static query fields
 * through the setters and then call query(). query() either returns a fixed sample or encrypts the
 * fields into a parameter string and posts it to the grades endpoint. Because the fields are
 * static and shared, a value set for one query stays in place for later calls until a setter
 * overwrites it.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class GradeQuery {

	/**
	 * Built once in the static block from NetworkClient.eduUrl, so a later change to eduUrl does
	 * not reach this field.
	 */
	private static String gradesUrl;
	private static String academicYear;
	private static String term;
	private static String userId;
	private static String courseCode;

	static{
		gradesUrl = NetworkClient.eduUrl+"/wap/GetStukccj.aspx";
		// The defaults are empty strings, so a query sent before any setter is called carries
		// xn=&xq_m=&userid=&kcdm=.
		academicYear = "";
		term = "";
		userId = "";
		courseCode = "";
	}
	
	//query: 查询成绩; xn: 学年; xq_m: 学期; userid: 学号; kcdm: 课程代码
	public static String query() throws IOException {
		
		// fixed sample data instead of a server request
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") | UserSession.getUserId().equals("tea001")
			)
		{
			
			// Reached when any of the three demo checks holds; they are joined with |, which does
			// not short-circuit, so all three are evaluated. In this branch only userId matters:
			// "11011041" gets the first sample and any other id gets the second.
			if ( userId.equals("11011041") ){
				return "[{'ys_ps':'66.00','ys_zk':'77.00','ys_mk':'88.00'," +
						"'ys_jnmc':'上机','ys_jn':'99.00','ys_zh':'83.00','ys_fx':'主修','yx_cj':'83.00'," +
						"'yx_jd':'3.30','yx_xf':'13.20','xdxz':'初修','bz':''}]" ;	
			}
			return "[{'ys_ps':'64.00','ys_zk':'75.00','ys_mk':'88.00'," +
					"'ys_jnmc':'上机','ys_jn':'99.00','ys_zh':'80.00','ys_fx':'主修','yx_cj':'80.00'," +
					"'yx_jd':'3.30','yx_xf':'13.20','xdxz':'初修','bz':''}]" ;
		}
		
		String result = "";
		String url = gradesUrl;
		// On the "java" platform the URL is rewritten by AppUtils2.toActionUrl; otherwise the
		// .aspx address is used as is.
		if ("java".equals(NetworkClient.eduPlatform)) {
			url = AppUtils2.toActionUrl(gradesUrl);
		}
		// With academicYear "2012", term "1", userId "11011041" and courseCode "", this builds
		// xn=2012&xq_m=1&userid=11011041&kcdm= before encryption.
		String params = "xn="+academicYear+"&xq_m="+term+"&userid="+userId+"&kcdm="+courseCode;
		String paramsEncode = ParamEncoder.encryptWithKey(params,NetworkClient.schoolCode);
		// The single encrypted string is what postResultSet receives. An IOException from it
		// reaches the caller, unlike in ScheduleAdjustList.
		result = NetworkClient.postResultSet(url, paramsEncode); 
		
		return result;
		/* (ex.)
		 * result will be: 
			[
				{'ys_ps':'60.00'
				'ys_zk':''
				'ys_mk':''
				'ys_jnmc':'上机'
				'ys_jn':'63.00'
				'ys_zh':'62.00'
				'ys_fx':'主修'
				'yx_cj':'62'
				'yx_jd':'1.00'
				'yx_xf':'3.00'
				'xdxz':'初修'
				'bz':''
				},
				{...}, 
				 ... 
			] 
		 */
	}

	public static void setAcademicYear(String academicYear) {
		GradeQuery.academicYear = academicYear;
	}

	public static void setTerm(String term) {
		GradeQuery.term = term;
	}

	public static void setUserId(String userId) {
		GradeQuery.userId = userId;
	}

	public static void setCourseCode(String courseCode) {
		GradeQuery.courseCode = courseCode;
	}
	
}
