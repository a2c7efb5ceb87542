/*
 * Fetches teaching-building lists as JSON for the campus held in campusCode and turns them into
 * CodeItem lists. setCampusCode has to be called before queryBuildings or listBuildings, because
 * the campus is kept in static state that all callers share rather than passed as an argument.
 * When the login id is "stu001" or NetworkClient.loginState is "1", a fixed JSON string picked by
 * campus code is used; otherwise an encoded query is sent to the server. listBuildings puts an
 * entry with an empty code first and then adds the parsed rows.
 */
package com.dorlalia.service.calendar;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询教学楼信息
 * 
 * 
 */
public final class BuildingQuery {
	/**
	 * Empty by default, which picks the combined fixed list of all buildings and otherwise sends
	 * xqdm with an empty value.
	 */
	private static String campusCode = "";

	/**
	 * 获取教学楼信息URL
	 */
	private static String buildingUrl = NetworkClient.staffUrl + "/wap/GetJxlbyXQ.aspx?";

	/**
	 * 查询某个校区内的教学楼
	 * 
	 * @return 返回该校区内的教学楼信息
	 */
	public static String queryBuildings() throws IOException {
		boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
		String json = null;
		if (flag) {
			// Campus codes "001" to "004" each get their own buildings; any other code, including
			// the empty default, falls through to the full list.
			if (campusCode.equals("001")) {
				json = "[{'dm':'1001','mc':'世纪楼'},{'dm':'1002','mc':'逸夫楼'},{'dm':'1003','mc':'嘉庚楼'},{'dm':'1004','mc':'勤勉楼'}]";
			} else if (campusCode.equals("002")) {
				json = "[{'dm':'2001','mc':'明德楼'},{'dm':'2002','mc':'升华楼'}]";
			} else if (campusCode.equals("003")) {
				json = "[{'dm':'3001','mc':'精致楼'},{'dm':'3002','mc':'婉约楼'},{'dm':'3003','mc':'励志楼'}]";
			} else if (campusCode.equals("004")) {
				json = "[{'dm':'4001','mc':'艺术楼'},{'dm':'4002','mc':'音乐楼'},{'dm':'4003','mc':'实验楼'}]";
			} else {
				json = "[{'dm':'1001','mc':'世纪楼'},{'dm':'1002','mc':'逸夫楼'},{'dm':'1003','mc':'嘉庚楼'},{'dm':'1004','mc':'勤勉楼'},"
						+ "{'dm':'2001','mc':'明德楼'},{'dm':'2002','mc':'升华楼'},"
						+ "{'dm':'3001','mc':'精致楼'},{'dm':'3002','mc':'婉约楼'},{'dm':'3003','mc':'励志楼'},"
						+ "{'dm':'4001','mc':'艺术楼'},{'dm':'4002','mc':'音乐楼'},{'dm':'4003','mc':'实验楼'}]";
			}
		} else {
			// 构造参数
			String params = ParamEncoder.encodeQuery("xqdm=" + campusCode, NetworkClient.schoolCode);

			String payLoad = null;
			// When eduPlatform is "java", the URL is rewritten through AppUtils2.toActionUrl
			// before the encoded parameters are appended.
			if ("java".equals(NetworkClient.eduPlatform)) {
				payLoad = AppUtils2.toActionUrl(buildingUrl) + params;
			} else {
				payLoad = buildingUrl + params;
			}

			String logMessage = "sys_url" + payLoad;

			// 调用接口
			json = NetworkClient.fetchResultSet(payLoad);
		}
		return json;
	}

	public static void setCampusCode(String campusCode) {
		BuildingQuery.campusCode = campusCode;
	}
	
	/**
	 * 请求教学楼信息，并返回一个教学楼列表
	 * @return 教学楼列表
	 */
	public static List listBuildings() {
		List list = new ArrayList();
		CodeItem codeItem = new CodeItem("", "所有教学楼");
		list.add(codeItem);
		try {
			// An IO or JSON parse failure is caught below, leaving the leading entry plus whatever
			// rows were added before the failure.
			String json = BuildingQuery.queryBuildings();
			JSONArray jsons = new JSONArray(json);

			// 依次获取json串的内容，并保存到list中
			for (int i = 0; i < jsons.length(); i++) {
				JSONObject jsonobj = jsons.getJSONObject(i);
				String dm = jsonobj.get("dm").toString().trim();
				String mc = jsonobj.get("mc").toString().trim();
				codeItem = new CodeItem(dm, mc);
				list.add(codeItem);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}
}
