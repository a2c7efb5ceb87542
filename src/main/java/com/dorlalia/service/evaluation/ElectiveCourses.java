/*
 * Fetches the elective course results for a student. User id, selection type, major and student
 * number are stored by the setters. getElectiveCourses then returns either a canned JSON array or
 * whatever NetworkClient.postText returns for those four values sent as a form map.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;

public final class ElectiveCourses {
	private static String userId = "";
	private static String sellType = "";
	private static String major = "";
	private static String studentNo = "";
	private static String serviceUrl = NetworkClient.eduUrl
			+ "/wap/tjzxkc_wsxk.aspx";

	public static void setUserId(String userId) {
		ElectiveCourses.userId = userId;
	}

	public static void setSellType(String sellType) {
		ElectiveCourses.sellType = sellType;
	}

	public static void setMajor(String major) {
		ElectiveCourses.major = major;
	}

	public static void setStudentNo(String studentNo) {
		ElectiveCourses.studentNo = studentNo;
	}

	public static String getElectiveCourses() throws IOException {
		String electiveCourses = null;
        // Unlike most sibling lookups, this tests UserSession.getUserId() instead of the login
        // name. loginState "1" also selects the sample data.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001"))
        {
			electiveCourses = "[{'zxjg':'0','kcmc':'[010038A2]教育学原理/010038-001','reason':''}]";
		} else {
            // A local copy is converted, so the static URL keeps its original value between calls.
            String urlMethod = serviceUrl;
            if ("java".equals(NetworkClient.eduPlatform))
            {
                urlMethod = AppUtils2.toActionUrl(urlMethod);
            }
            // The map keys are the field names the service reads. The values are sent unencoded,
            // and unset fields go as empty strings.
            Map<String, String> params = new HashMap<String, String>();
			params.put("userid", userId);
			params.put("sellx", sellType);
			params.put("njzy", major);
			params.put("xh", studentNo);
			electiveCourses = NetworkClient.postText(urlMethod, params);
		}
		return electiveCourses;
	}
}
