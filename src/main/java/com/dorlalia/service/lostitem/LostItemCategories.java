/*
 * Returns the lost-item categories as one fixed JSON-like string with no network call.
 */
package com.dorlalia.service.lostitem;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

public final class LostItemCategories {

	private static String reserved = "";
	private static String module = "swzl";
	private static String type = "";
	private static String kinds = "";

	public static String getCategories() {
		// 所有账号都返回同一份分类列表
		if (!(UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1")) && !UserSession.current.getUserId().equals("tea001")) {
		}
		// Sixteen entries with dm '0' to '15'; mc keys are unquoted and values single-quoted,
		// relaxed syntax that org.json's parser accepts, and two labels carry surrounding spaces.
		return  "[{'dm':'0',mc:'钱包'},{'dm':'1',mc:'证件'},{'dm':'2',mc:'卡类'},{'dm':'3',mc:' 印章 '},{'dm':'4',mc:'钥匙'},{'dm':'5',mc:'衣物'},{'dm':'6',mc:'手机'},{'dm':'7',mc:'首饰'},{'dm':'8',mc:'票据'},{'dm':'9',mc:'数码'},{'dm':'10',mc:' 车辆'},{'dm':'11',mc:'宠物'},{'dm':'12',mc:'电脑'},{'dm':'13',mc:'包裹'}, {'dm':'14',mc:'信件'},{'dm':'15',mc:'其它'}]";
	
	}
}
