/*
 * Lists the current user's courses for a given year and term as CodeItem entries built from kcdm
 * and kcmc. The year and term are sent along with the session's own login id, which is not a
 * parameter; all three are encrypted with ParamEncoder.encryptWithKey and POSTed as the request
 * body. For "stu001", "tea001" or loginState "1" it uses two fixed sample courses instead.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询我的课程
 * 
 * 
 */
public final class MyCourseQuery {
	/**
	 * 返回我的课程URL.
	 */
	private static String courseUrl = NetworkClient.staffUrl + "/wap/MySdkc.aspx?";

	/**
	 * 查询我的课程
	 * 
	 * @param year
	 *            ：学年
	 * @param term
	 *            :学期
	 * @return 返回我的课程名称，json格式为 [{'kcdm':'课程代码','kcmc':'课程名称'}]
	 */
	public static List queryMyCourses(String year, String term) {
		List list = new ArrayList();
		try {
			boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
			boolean flag2 = UserSession.current.getLoginId().equals("tea001");
			String json = null;
			if (flag | flag2) {
				json = "[{'kcdm':'010013','kcmc':'[010013]儿童心理学'},{'kcdm':'010030','kcmc':'[010030]教育经济学'}]";
			} else {
				// 构造参数
				String params = "xn=" + year + "&xq_m=" + term + "&loginId=" + UserSession.current.getLoginId();

				String psdUrl = ParamEncoder.encryptWithKey(params, NetworkClient.schoolCode);

				String payLoad = null;
				if ("java".equals(NetworkClient.eduPlatform)) {
					payLoad = AppUtils2.toActionUrl(courseUrl);
				} else {
					payLoad = courseUrl;
				}

				// 调用接口
				json = NetworkClient.postResultSet(payLoad, psdUrl);

			}
			// A null or malformed reply throws here and is caught below, so the caller gets an
			// empty or partial list instead of an exception.
			JSONArray jsons = new JSONArray(json);
			// 依次获取json串的内容，并保存到list中
			for (int i = 0; i < jsons.length(); i++) {
				JSONObject jsonobj = jsons.getJSONObject(i);
				if (jsonobj != null) {
					String dm = jsonobj.get("kcdm").toString().trim();
					String mc = jsonobj.get("kcmc").toString().trim();

					CodeItem codeItem = new CodeItem(dm, mc);
					list.add(codeItem);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}
}
