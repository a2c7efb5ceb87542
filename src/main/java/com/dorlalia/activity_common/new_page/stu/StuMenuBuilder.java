/*
 * Appends the student service menu rows to a list, each row a HashMap with itemId, itemImage and
 * itemText keys. When NetworkClient.schoolCode equals one fixed code, six extra rows are added
 * first with no permission check. Each of the nine standard rows is then added only if the current
 * user's permission object marks that row's code as granted. Rows land in the order of the calls,
 * school rows ahead of standard ones.
 */
package com.dorlalia.activity_common.new_page.stu;

import com.dorlalia.activity_common.R;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 学生“公共服务”页的功能列表（教师版见 CampusMenuItems）
 */
public final class StuMenuBuilder {
	// 未读消息数
	public static int flag = 0;

	public static void addItems(ArrayList<HashMap<String, Object>> list) {
		JSONObject rights = UserSession.current.getPermissions();
		if (NetworkClient.schoolCode.equals("13039")) { // 仅对该学校代码追加的菜单项
			addItem(list, "menu_stu_id_cdzy_xw", R.drawable.stu_jlxx, "新闻");
			addItem(list, "menu_stu_id_cdzy_tz", R.drawable.stu_jlxx, "通知");
			addItem(list, "menu_stu_id_cdzy_tsjy", R.drawable.stu_jlxx, "图书借阅");
			addItem(list, "menu_stu_id_cdzy_jfxx", R.drawable.stu_jlxx, "缴费信息");
			addItem(list, "menu_stu_id_cdzy_ykt_ye", R.drawable.stu_jlxx, "一卡通余额");
			addItem(list, "menu_stu_id_cdzy_ykt_jyjl", R.drawable.stu_jlxx, "一卡通交易记录");
		}
		addItem(list, rights, "XS0101", "menu_stu_id_xlcx", R.drawable.xlcx, "校历查询");
		addItem(list, rights, "XS0102", "menu_stu_id_xntxl", R.drawable.xntxl, "校内通讯录");
		addItem(list, rights, "XS0103", "menu_stu_id_xcskb", R.drawable.xcskb, "校车时刻表");
		addItem(list, rights, "XS0104", "menu_stu_id_xxtz", R.drawable.xxtz, "消息通知");
		addItem(list, rights, "XS0105", "menu_stu_id_zsbx", R.drawable.zsbx, "掌上报修");
		addItem(list, rights, "XS0106", "menu_stu_id_xyjj", R.drawable.zsbx, "学院简介");
		addItem(list, rights, "XS0107", "menu_stu_id_xyfg", R.drawable.zsbx, "校园风光");
		addItem(list, rights, "XS0108", "menu_stu_id_xnxx", R.drawable.zsbx, "校内消息");
		addItem(list, rights, "XS0109", "menu_stu_id_xngg", R.drawable.zsbx, "校内公告");
	}

	// 权限为"1"时添加
	private static void addItem(ArrayList<HashMap<String, Object>> list, JSONObject rights, String code,
			String itemId, int image, String text) {
		// opt returns the stored object, so only the String "1" matches; a number 1, any other
		// value or a missing code skips the row.
		if ("1".equals(rights.opt(code))) {
			addItem(list, itemId, image, text);
		}
	}

	private static void addItem(ArrayList<HashMap<String, Object>> list, String itemId, int image, String text) {
		// Each call builds a fresh map, so rows never share state.
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("itemId", itemId);
		item.put("itemImage", image);
		item.put("itemText", text);
		list.add(item);
	}
}
