/*
 * Builds grid-menu entries and appends them to the caller's list. Each entry is a map with itemId,
 * itemImage and itemText keys. When the school code is 13039, five fixed entries come first. After
 * that, each permission key from TE0101 to TE0109 in the current user's permissions JSON adds one
 * entry, in that order, when its value is the string "1". A missing key throws JSONException,
 * which is caught, so that entry is simply left out.
 */
package com.dorlalia.activity_common.new_page.menu;

import com.dorlalia.activity_common.R;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CampusMenuItems {
	/**
	 * Shared static value that this file reads only in the TE0104 branch.
	 */
	public static int menuCounter = 0;

	/**
	 * Appends to the list in place and never clears or checks it, so calling twice on the same
	 * list adds every entry twice. Insertion order becomes the grid order.
	 */
	public static void addCampusMenuItems(ArrayList<HashMap<String, Object>> paramArrayList) {
		// Permissions are read once here and used by every permission check below.
		JSONObject jsonObject = com.dorlalia.model.UserSession.current.getPermissions();
		// These five entries need no permission and are added before any permission-driven entry.
		if (NetworkClient.schoolCode.equals("13039")) { // 仅对该学校代码追加的菜单项
			// Each entry has its own try, so a failure while building one entry does not stop the
			// entries after it.
			try {
				HashMap<String, Object> xwMap = new HashMap<String, Object>();
				xwMap.put("itemId", "menu_tea_id_cdzy_xw");
				xwMap.put("itemImage", R.drawable.stu_jlxx);
				xwMap.put("itemText", "新闻");
				paramArrayList.add(xwMap);
			} catch (Exception efd) {
			}
			try {

				HashMap<String, Object> tzMap = new HashMap<String, Object>();
				tzMap.put("itemId", "menu_tea_id_cdzy_tz");
				tzMap.put("itemImage", R.drawable.stu_jlxx);
				tzMap.put("itemText", "通知");
				paramArrayList.add(tzMap);
			} catch (Exception efd) {
			}
			try {
				HashMap<String, Object> tsjyMap = new HashMap<String, Object>();
				tsjyMap.put("itemId", "menu_tea_id_cdzy_tsjy");
				tsjyMap.put("itemImage", R.drawable.stu_jlxx);
				tsjyMap.put("itemText", "图书借阅");
				paramArrayList.add(tsjyMap);
			} catch (Exception efd) {
			}
			try {
				HashMap<String, Object> ykt_yeMap = new HashMap<String, Object>();
				ykt_yeMap.put("itemId", "menu_tea_id_cdzy_ykt_ye");
				ykt_yeMap.put("itemImage", R.drawable.stu_jlxx);
				ykt_yeMap.put("itemText", "一卡通余额");
				paramArrayList.add(ykt_yeMap);
			} catch (Exception efd) {
			}
			try {
				HashMap<String, Object> ykt_jyjlMap = new HashMap<String, Object>();
				ykt_jyjlMap.put("itemId", "menu_tea_id_cdzy_ykt_jyjl");
				ykt_jyjlMap.put("itemImage", R.drawable.stu_jlxx);
				ykt_jyjlMap.put("itemText", "一卡通交易记录");
				paramArrayList.add(ykt_jyjlMap);
			} catch (Exception efd) {
			}
		}
		try {
			// The value must equal the String "1": a numeric 1 or "true" does not match, and the
			// entry is skipped. A key absent from the JSON makes get throw, and the catch below
			// swallows it.
			if ("1".equals(jsonObject.get("TE0101"))) {
				HashMap<String, Object> xlcxhashMap = new HashMap<String, Object>();
				xlcxhashMap.put("itemId", "menu_tea_id_xlcx");
				xlcxhashMap.put("itemImage", R.drawable.xlcx);
				xlcxhashMap.put("itemText", "校历查询");
				paramArrayList.add(xlcxhashMap);
			}
		} catch (JSONException localJSONException) {
		}
		try {
			if ("1".equals(jsonObject.get("TE0102"))) {
				HashMap<String, Object> xntxlhashMap = new HashMap<String, Object>();
				xntxlhashMap.put("itemId", "menu_tea_id_xntxl");
				xntxlhashMap.put("itemImage", R.drawable.xntxl);
				xntxlhashMap.put("itemText", "校内通讯录");
				paramArrayList.add(xntxlhashMap);
			}
		} catch (JSONException localJSONException) {
		}
		try {
			if ("1".equals(jsonObject.get("TE0103"))) {
				HashMap<String, Object> xcskbhashMap = new HashMap<String, Object>();
				xcskbhashMap.put("itemId", "menu_tea_id_xcskb");
				xcskbhashMap.put("itemImage", R.drawable.xcskb);
				xcskbhashMap.put("itemText", "校车时刻表");
				paramArrayList.add(xcskbhashMap);
			}
		} catch (JSONException localJSONException) {
		}

		try {
			if ("1".equals(jsonObject.get("TE0104"))) {

				HashMap<String, Object> MenuItem = new HashMap<String, Object>();
				MenuItem.put("itemId", "menu_tea_id_xxtz");
				if (menuCounter > 0) {
					MenuItem.put("itemImage", R.drawable.xxtz);
				} else {
					MenuItem.put("itemImage", R.drawable.xxtz);
				}

				MenuItem.put("itemText", "消息通知");
				paramArrayList.add(MenuItem);

			}
		} catch (JSONException localJSONException) {
		}

		try {
			if ("1".equals(jsonObject.get("TE0105"))) {
				HashMap<String, Object> zsbxhashMap = new HashMap<String, Object>();
				zsbxhashMap.put("itemId", "menu_tea_id_zsbx");
				zsbxhashMap.put("itemImage", R.drawable.zsbx);
				zsbxhashMap.put("itemText", "掌上报修");
				paramArrayList.add(zsbxhashMap);
			}
		} catch (JSONException localJSONException) {
		}
		try {
			// TE0106 through TE0109 all reuse the zsbx icon; only the id and text differ.
			if ("1".equals(jsonObject.get("TE0106"))) {
				HashMap<String, Object> xyjjhashMap = new HashMap<String, Object>();
				xyjjhashMap.put("itemId", "menu_tea_id_xyjj");
				xyjjhashMap.put("itemImage", R.drawable.zsbx);
				xyjjhashMap.put("itemText", "学院简介");
				paramArrayList.add(xyjjhashMap);
			}
		} catch (JSONException localJSONException) {
		}
		try {
			if ("1".equals(jsonObject.get("TE0107"))) {
				HashMap<String, Object> xyfghashMap = new HashMap<String, Object>();
				xyfghashMap.put("itemId", "menu_tea_id_xyfg");
				xyfghashMap.put("itemImage", R.drawable.zsbx);
				xyfghashMap.put("itemText", "校园风光");
				paramArrayList.add(xyfghashMap);
			}
		} catch (JSONException localJSONException) {
		}
		try {
			if ("1".equals(jsonObject.get("TE0108"))) {
				HashMap<String, Object> xnxxhashMap = new HashMap<String, Object>();
				xnxxhashMap.put("itemId", "menu_tea_id_xnxx");
				xnxxhashMap.put("itemImage", R.drawable.zsbx);
				xnxxhashMap.put("itemText", "校内消息");
				paramArrayList.add(xnxxhashMap);
			}
		} catch (JSONException localJSONException) {
		}
		try {
			if ("1".equals(jsonObject.get("TE0109"))) {
				HashMap<String, Object> xnggtxlhashMap = new HashMap<String, Object>();
				xnggtxlhashMap.put("itemId", "menu_tea_id_xngg");
				xnggtxlhashMap.put("itemImage", R.drawable.zsbx);
				xnggtxlhashMap.put("itemText", "校内公告");
				paramArrayList.add(xnggtxlhashMap);
			}
		} catch (JSONException localJSONException) {
		}
	}

}
