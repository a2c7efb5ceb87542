/*
 * Lists the staff of a unit as CodeItem entries parsed from dm/mc rows. The unit code comes in as
 * an argument, while category, set through setCategory, only chooses between two fixed sample
 * lists when the login id is "stu001" or "tea001" or loginState is "1". In every other case bmdm
 * is encrypted with the school code and POSTed to getBmry.aspx, and the reply is parsed the same
 * way. Exceptions are caught here, so callers receive a list that may be empty or partial.
 */
package com.dorlalia.service.staff.dept;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询某个单位的人员信息类
 * 
 */
public final class DepartmentStaffQuery {
	private static String placeholderCode = "";

	/**
	 * Read only in the fixed-data branch: "01" picks the first sample list, and any other value,
	 * including the empty default, picks the second.
	 */
	private static String category = "";

	/**
	 * 返回某个单位的人员信息URL.
	 */
	private static String staffUrl = NetworkClient.staffUrl + "/wap/getBmry.aspx";

	/**
	 * 查询某个单位的人员信息
	 * 
	 * @param deptCode
	 *            单位代码
	 * @return 返回人员信息
	 */
	public static List queryStaffByDept(String deptCode) {
		List list = new ArrayList();
		try {
			boolean flag = UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1");
			boolean flag2 = UserSession.current.getLoginId().equals("tea001");
			String json = null;
			if (flag | flag2) {
				/** 单位资料的人员信息，json格式为[{'dm':'人员代码','mc':'人员名称'},...] **/
				if (category.equals("01")) {
					json = "[{'dm':'06019','mc':'[06019]小明'},{'dm':'1981448','mc':'[1981448]小红'}]";
				} else {
					json = "[{'dm':'06018','mc':'[06019]小宏'},{'dm':'1981448','mc':'[1981448]小红'}]";
				}
			} else {
				if ("java".equals(NetworkClient.staffPlatform)) {
					// The converted URL is kept in the static field for later calls.
					staffUrl = AppUtils2.toActionUrl(staffUrl);
				}

				// 构造参数
				String actionUrl = staffUrl;
				Map parameters = new HashMap();
				parameters.put("bmdm", deptCode);

				String psdUrl = CryptoUtil.encryptParams(parameters, NetworkClient.schoolCode);

				// 调用接口
				json = NetworkClient.postResultSet(actionUrl, psdUrl);
			}
			JSONArray jsons = new JSONArray(json);
			// 依次获取json串的内容，并保存到list中
			for (int i = 0; i < jsons.length(); i++) {
				JSONObject jsonobj = jsons.getJSONObject(i);
				// A row with no dm or mc key makes get throw, which ends the loop through the
				// catch and keeps the rows added so far.
				if (jsonobj != null) {
					String dm = jsonobj.get("dm").toString().trim();
					String mc = jsonobj.get("mc").toString().trim();

					CodeItem codeItem = new CodeItem(dm, mc);
					list.add(codeItem);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}

	public static void setCategory(String category) {
		DepartmentStaffQuery.category = category;
	}
}
