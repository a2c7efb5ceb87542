/*
 * Fetches a staff member's personal profile. setLoginId stores the ID that query sends as
 * "loginId"; it starts empty and keeps its last value between calls. Demo accounts, or loginState
 * "1", receive one fixed profile record. Otherwise the ID is encrypted with the school code and
 * posted to the staff server, and the reply is returned.
 */
package com.dorlalia.service.records;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息
 * 
 */
public final class PersonalInfo {

	private static String loginId = "";
	/**
	 * Built once at class initialization from NetworkClient.staffUrl; when staffPlatform is
	 * "java", query replaces it with the AppUtils2.toActionUrl result.
	 */
	private static String url = NetworkClient.staffUrl + "/wap/getGrxx.aspx";

	public static String query() throws IOException {
		String result = "";

		// 演示账号或样例数据模式下返回示例数据
		if (UserSession.getAccountId().equals("stu001") | NetworkClient.loginState.equals("1")
				|| UserSession.getAccountId().equals("tea001")) {
			result = "[{'gh':'06019','xm':'小明' ,"
					+ "'xmpy':'xm','xb':'男','csrq':'2013-11-28','mz':'汉族',"
					+ "'hkxz':'城市(城市户口)','grsf':'工人','hyzk':'未婚',"
					+ "'sfzjh':'000000000000000','xx':'A型','jg':'湖南','zc':'工程师',"
					+ "'xl':'本科','xw':'博士','gj':'中国','gatq':'是',"
					+ "'cjgzrq':'2013-11-28','ssbm':'人事管理处','gw':'教师',"
					+ "'lxrq':'2013-11-28','ssxk':'哲学类','lyfs':'应届高等学校毕业生',"
					+ "'cjrq':'2013-11-28','txdz':'湖南长沙','bzzk':'外聘',"
					+ "'jtzz':'湖南长沙','yzbm':'412001','dzxx':'1@1.com',"
					+ "'yddh':'0142442','jtdh':'123456789','bgdh':'987654321',"
					+ "'ryzt':'在职','syq':'0个月','grzy':'http://123.com',"
					+ "'photoUrl':'http://192.168.0.171/rlweb/zp/xx.jsp'}]";
		} else {

			if ("java".equals(NetworkClient.staffPlatform)) {
				url = AppUtils2.toActionUrl(url);
			}
			String actionUrl = url;

			// 将要提交到服务器的内容封装成Map
			Map params = new HashMap();
			params.put("loginId", loginId);// 登录ID

			// 将要提交到服务器的参数设置到存放要发送的地址参数对象中
			String param = CryptoUtil.encrypt(params,
					NetworkClient.schoolCode);

			result = NetworkClient.postResultSet(actionUrl, param);
		}

		return result;
	}

	public static void setLoginId(String id) {
		loginId = id;
	}

}
