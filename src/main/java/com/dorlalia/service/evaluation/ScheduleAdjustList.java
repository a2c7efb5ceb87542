/*
 * Retrieves the schedule adjustment list for the logged-in user and a semester, and turns the
 * returned text into a JSONObject. query() reads the public static semester field and the session
 * credentials. It then either returns a fixed sample or posts encrypted parameters, and it always
 * returns non-empty text. parseJson() is a separate step that callers apply to that text.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;

import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class ScheduleAdjustList {

	private static String listUrl;
	
	/**
	 * Public and mutable, so callers assign it directly rather than through a setter; its expected
	 * form is given in the comment on query().
	 */
	public static String semester;
	public static String lastResult;
	
	static {
		listUrl = NetworkClient.eduUrl+"/wap/AdjustScheduleList.aspx";
		semester   = "";
		lastResult = "";
	}
	
	//xnxq: xxxx-xxxx学年第x学期
	public static String query() {
		
		// fixed sample data instead of a server request
		if (UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") | UserSession.getUserId().equals("tea001")
			)
		{
			// Returned with no network call when any of the three |-joined checks is true, and all
			// three checks are evaluated. The text uses unquoted keys and single quotes, a lenient
			// form that org.json's JSONObject parser accepts, so parseJson can read it.
			return "{xn:'2012',xq:'1',xnxq:'2012-2013学年第二学期',"+
        			 "flag:'1',"+
             			 "data:[{kcmc:'言语治疗学',xf:'1.0',skbh:'001',sksj:'1-9周&nbsp;一[3-4节]',"+
							      "skdd:'教学22室',spbz:'0',skbj:'060505-001',zc:'1-9',jcz:'K12',jc:'3-4',"+
									   "jcxx:'一[3-4节]',jsxm:'王明',jsdm:'0000137',skdddm:'2010202'},"+
							  "{kcmc:'康复医学',xf:'2.0',skbh:'001',sksj:'1-14周&nbsp;四[1-2节]',"+
						               "skdd:'2207',spbz:'0',skbj:'060520-001',zc:'1-14',jcz:'K41',jc:'1-2',"+
						                  "jcxx:'四[1-2节]',jsxm:'王明',jsdm:'0000137',skdddm:'1020204'},"+
							  "{kcmc:'康复医学',xf:'2.0',skbh:'002',sksj:'1-7周&nbsp;二[7-8节]',"+
						               "skdd:'5号大教室',spbz:'0',skbj:'060520-002',zc:'1-7',jcz:'K24',jc:'7-8',"+
								              "jcxx:'二[7-8节]',jsxm:'王明',jsdm:'0000137',skdddm:'3010301'},"+
							  "{kcmc:'康复医学',xf:'2.0',skbh:'002',sksj:'1-7周&nbsp;三[5-6节]',"+
						               "skdd:'5号大教室',spbz:'0',skbj:'060520-002',zc:'1-7',jcz:'K33',jc:'5-6',"+
									          "jcxx:'三[5-6节]',jsxm:'王明',jsdm:'0000137',skdddm:'3010301'},"+
							  "{kcmc:'残疾学(含社区康复学)',xf:'2.0',skbh:'001',sksj:'1-9周&nbsp;一[5-6节]',"+
						               "skdd:'2206',spbz:'0',skbj:'060523-001',zc:'1-9',jcz:'K13',jc:'5-6',"+
										      "jcxx:'一[5-6节]',jsxm:'王明',jsdm:'0000137',skdddm:'1020203'},"+
							  "{kcmc:'残疾学(含社区康复学)',xf:'2.0',skbh:'001',sksj:'1-9周&nbsp;三[3-4节]',"+
							       "skdd:'2206',spbz:'1',skbj:'060523-001',zc:'1-9',jcz:'K32',jc:'3-4',"+
 									"jcxx:'三[3-4节]',jsxm:'王明',jsdm:'0000137',skdddm:'1020203'}"+   
	 	      "]}";
		}
		
		String result = "";
		String url = listUrl;
		if ("java".equals(NetworkClient.eduPlatform)) {
			url = AppUtils2.toActionUrl(listUrl); 
		}
		
		// Unlike GradeQuery, the user id and password are read from UserSession at call time
		// rather than set beforehand. For example, semester "" ends the string with &xnxq=.
		String params = "userid="+UserSession.getUserId()+"&passWD="+UserSession.getPassword() + "&xnxq="+semester;
		String paramsEncode = ParamEncoder.encryptWithKey(params,NetworkClient.schoolCode);
		try {
			result = NetworkClient.postText(url, paramsEncode); 
		} catch (IOException e) {
			// A failed post is printed and swallowed, leaving result as "", which the next check
			// turns into "{}".
			e.printStackTrace();
		}
		// Both null and empty responses become "{}", so parseJson receives an empty object rather
		// than text it cannot parse.
		if (result == null || result.equals("")) {
			result = "{}";
		}
		return result;
	
	}// End query()
	
	/**
	 * Returns null when the text cannot be parsed, because the JSONException is only printed, so
	 * callers must check the result for null.
	 */
	public static JSONObject parseJson(String jsonText) {
		JSONObject jo = null;
		try {
			jo = new JSONObject(jsonText);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}
	
}// E.O ScheduleAdjustList
