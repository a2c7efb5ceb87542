/*
 * Loads schedule-change records for a semester and user type as a string. load reads four static
 * fields filled by the setters. It either returns one of two fixed literals or posts the values to
 * MyTkXx.aspx through NetworkClient.postText. The state is static and shared, so the last setter
 * call before load decides what is sent.
 */
package com.dorlalia.service.evaluation;

import java.io.IOException;
import java.util.Map;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

public final class MyExamScheduleList {
	
	private static String baseUrl = NetworkClient.eduUrl+"/wap/MyTkXx.aspx";
	private static String userId = "";
	private static String password = "";
	private static String semester = "";
	private static String userType = "";
	
	public static String load() throws IOException{
		// This is the same check as the other loaders; which literal comes back then depends only
		// on userType.
		if(UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")){
			// Only the exact string "STU" selects the first literal; any other value, including
			// the default empty string, gets the second.
			if(userType.equals("STU")){
				return "{tkxx:[{xnxq:[{dm:'20091',mc:'2009-2010学年第二学期'}],tkrq:'2010-12-06',kc:'[010058]外国教育史',zxf:'4.0',zxs:'64.0'," +
						"tklx:'调课',tknr:[{sfgg:'否',tkxm:'周次',tkq:'3-9,11-19',tkh:'3-9,11-19'}," +
										"{sfgg:'是',tkxm:'节次',tkq:'三[5-6节]',tkh:'四[5-6节]'}," +
										"{sfgg:'是',tkxm:'地点',tkq:'英东楼0402',tkh:'英东楼0404'}," +
										"{sfgg:'否',tkxm:'教师',tkq:'张明',tkh:'张明'}]" +
						"},{xnxq:[{dm:'20091',mc:'2009-2010学年第二学期'}],tkrq:'2010-12-06',kc:'[060076]色彩Ⅱ',zxf:'2.0',zxs:'32.0'," +
					"tklx:'调课',tknr:[{sfgg:'否',tkxm:'周次',tkq:'1-15,17',tkh:'1-15,17'}," +
									"{sfgg:'是',tkxm:'节次',tkq:'二[5-6节]',tkh:'四[7-8节]'}," +
									"{sfgg:'否',tkxm:'地点',tkq:'艺术楼0401',tkh:'艺术楼0401'}," +
									"{sfgg:'否',tkxm:'教师',tkq:'李华',tkh:'李华'}]}]}";
			}else{
				return "{tkxx:[{xnxq:[{dm:'20121',mc:'2012-2013学年第二学期'}],tkrq:'2013-06-17',kc:'[0101074225]物理',skbh:'001',tklx:'调课'," +
						"tknr:[{sfgg:'是',tkxm:'周次',tkq:'8',tkh:'18'},{sfgg:'否',tkxm:'节次',tkq:'一[3-4节]',tkh:'一[3-4节]'}," +
						"{sfgg:'否',tkxm:'地点',tkq:'102218',tkh:'102218'},{sfgg:'否',tkxm:'教师',tkq:'陈刚',tkh:'陈刚'}]}," +
				"{xnxq:[{dm:'20121',mc:'2012-2013学年第二学期'}],tkrq:'2013-06-17',kc:'[0101074224]工程数学2',skbh:'001',tklx:'调课'," +
						"tknr:[{sfgg:'是',tkxm:'周次',tkq:'7',tkh:'17'},{sfgg:'否',tkxm:'节次',tkq:'四[5-6节]',tkh:'四[5-6节]'}," +
						"{sfgg:'否',tkxm:'地点',tkq:'102218',tkh:'102218'},{sfgg:'否',tkxm:'教师',tkq:'陈刚',tkh:'陈刚'}]}]}";
			}
		}else{
			String url = "java".equals(NetworkClient.eduPlatform) ? AppUtils2.toActionUrl(baseUrl) : baseUrl;
			// Parameter order is userid, passWD, xnxq, usertype. For example, user "s1", password
			// "p", semester "20121" and type "STU" give userid=s1&passWD=p&xnxq=20121&usertype=STU
			// before encoding.
			StringBuilder sb = new StringBuilder();
			sb.append("userid=");sb.append(userId);
			sb.append("&passWD=");sb.append(password);
			sb.append("&xnxq=");sb.append(semester);
			sb.append("&usertype=");sb.append(userType);
			
			// 拼出的完整地址未被使用，请求仍发往 url
			String fullUrl = baseUrl + sb.toString();
			// The query is encoded with the school code, and this encoded form, not the raw text,
			// is the POST body.
			String params = ParamEncoder.encodeQuery(sb.toString(), NetworkClient.schoolCode);
			params.toString();
			
			return NetworkClient.postText(url, params);
		}
	}
	
	/**
	 * 设置用户ID
	 */
	public static void setUserId(String userId){
		MyExamScheduleList.userId = userId;
	}
	
	/**
	 * 设置登陆密码
	 */
	public static void setPassword(String password){
		MyExamScheduleList.password = password;
	}
	
	/**
	 * 设置学年学期
	 */
	public static void setSemester(String semester){
		MyExamScheduleList.semester = semester;
	}
	
	/**
	 * 设置用户类型(学生/教师)
	 */
	public static void setUserType(String userType){
		// load compares this case-sensitively against "STU".
		MyExamScheduleList.userType = userType;
	}
}
