/*
 * Fetches the current user's course-selection results as a JSON-style string. Demo accounts, and a
 * login-state flag of "1", get a built-in sample. Every other case posts a form to the server. The
 * only value sent is the user id stored through setUserId, so it must be set before
 * loadSelectedCourses or an empty string is posted. The request address is computed once from
 * NetworkClient.eduUrl at class load.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * (已)选课结果表
 * 
 */
public final class SelectedCourseInfo {

	/**
	 * The user id is static and shared, so one setUserId call applies to every later load until it
	 * is replaced.
	 */
	private static String userId = "", sellType = "", majorCode = "";
	/**
	 * This is built once at class initialisation, and it keeps the eduUrl value seen at that
	 * moment.
	 */
	private static String url = NetworkClient.eduUrl + "/wap/zxjg_wsxk.aspx";

	/**
	 * 从服务器获取已选课结果，返回json格式字符串
	 * 
	 * @return 返回json格式字符串
	 * @throws IOException
	 */
	public static String loadSelectedCourses() throws IOException {
		String result = null;
		// stu001、tea001 账号或 loginState 为 "1" 时直接返回示例数据
		if ((UserSession.getUserId().equals("stu001")
				| NetworkClient.loginState.equals("1"))
				|| UserSession.getUserId().equals("tea001")) {
			// This nested sample mirrors a full reply. It is returned without any request and does
			// not depend on the stored user id.
			result = "{'prohibit':'0','start':'2010-03-07 00:00','end':'2013-08-28 00:00','zxinfo':[{'zylb':'主修','zxgk':[{'njzy':'2009/教育学'},{'xfzh':[{'xianx':'20.0','yix':'9','kex':'11.0','zhid':'7.0'}]},{'xfzyxx':[{'xianx':'6','yix':'0','kex':'6','zhid':''}]},{'xfzyrx':[{'xianx':'6','yix':'0','kex':'6','zhid':''}]},{'xfggrx':[{'xianx':'6','yix':'0','kex':'6','zhid':''}]},{'mszh':[{'xianx':'9','yix':'3','kex':'6','zhid':'2'}]},{'mszyxx':[{'xianx':'3','yix':'0','kex':'3','zhid':''}]},{'mszyrx':[{'xianx':'3','yix':'0','kex':'3','zhid':''}]},{'msggrx':[{'xianx':'3','yix':'0','kex':'3','zhid':''}]}],'zxxq':[{'xuand':'1','kcmc':'[030003A2]大学外语Ⅱ','xf':'5.0','lb':'语言文学类   公共课/必修课','js':'林雪梅','skbh':'001','skbjmc':'','xianx':'160','yixuan':'160','kex':'0','sksjdd':'[3-9,12-20单周]星期一[1-2节]/英东楼0202<br>[3-9,12-20周]星期三[1-2节]/艺术楼0103<br>[3-9,12-20周]星期五[3-4节]/英东楼0201','kcid':'030003','skbzdm':'','skbj':'030003-001'},{'xuand':'1','kcmc':'[050008A2]马克思主义哲学原理','xf':'2.0','lb':'文化与科技类   公共课/必修课','js':'黄文博','skbh':'001','skbjmc':'','xianx':'78','yixuan':'78','kex':'0','sksjdd':'[3-9,11-19周]星期二[5-6节]/英东楼0301','kcid':'050008','skbzdm':'','skbj':'050008-001'},{'xuand':'0','kcmc':'[070005A2]大学体育','xf':'2.0','lb':'体育专项类   公共课/必修课','js':'张建国','skbh':'002','skbjmc':'','xianx':'39','yixuan':'39','kex':'0','sksjdd':'[3-9,11-19周]星期四[3-4节]/','kcid':'070005','skbzdm':'','skbj':'070005-002'},{'xuand':'0','kcmc':'[010038A2]教育学原理','xf':'3.0','lb':'社会科学类   专业课/必修课','js':'马春燕','skbh':'001','skbjmc':'','xianx':'39','yixuan':'1','kex':'38','sksjdd':'[3-9,11-19周]星期二[3-4节]/科技楼0803<br>[3-9,11-19单周]星期五[1-2节]/电子楼0304','kcid':'010038','skbzdm':'','skbj':'010038-001'},{'xuand':'0','kcmc':'[070061A2]形体与健美','xf':'1.0','lb':'体育专项类   公共课/必修课','js':'高玉兰','skbh':'001','skbjmc':'','xianx':'73','yixuan':'65','kex':'8','sksjdd':'[3-9,11-19周]星期四[11-12节]/电子楼0101','kcid':'070061','skbzdm':'','skbj':'070061-001'}]}]}";
		} else {
			// 从服务器获取真实数据
			String realUrl = "java".equals(NetworkClient.eduPlatform)?
					AppUtils2.toActionUrl(url):url;
			// Unlike the elective statistics request, this one posts only the userid field.
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", userId);
			// The result of postText, or any IOException it throws, goes straight back to the
			// caller.
			result = NetworkClient.postText(realUrl, params);
		}
		return result;
	}

	/**
	 * 设置用户id
	 * 
	 * @param userId
	 */
	public static void setUserId(String userId) {
		// Setting this affects only later calls to loadSelectedCourses.
		SelectedCourseInfo.userId = userId;
	}
}
