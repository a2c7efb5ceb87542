/*
 * Static helpers shared by the screens. They start an activity with an alert fallback, post error
 * messages to a handler, and map OA service paths according to the NetworkClient platform
 * settings. They also check the trial end, compute weekdays and next days, widen half-width text,
 * and delete folders recursively.
 */
package com.dorlalia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 公共方法
 */
public final class AppUtils2 {
	// 试用截止日期
	private static final String TRIAL_END = "2016-12-31";

	/**
	 * 打开页面（"data" 为空串的菜单也打开）；页面打不开时提示
	 */
	public static void openActivityOrAlert(Activity activity, Intent intent) {
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			new AlertDialog.Builder(activity).setTitle("提示").setMessage("没有获取到数据！")
					.setPositiveButton("确定", null).show();
		}
	}

	/**
	 * 向页面的 handler 发送错误提示（what=-1，"error"）
	 */
	public static void sendError(Handler handler, String error) {
		Message message = new Message();
		message.what = -1;
		message.getData().putString("error", error);
		handler.sendMessage(message);
	}

	/**
	 * 如果是class类型的请求，将路径转为action路径
	 */
	public static String toActionUrl(String url) {
		// Replaces every occurrence: "wap/getX.aspx" becomes "wap/getX.action".
		return url.replace(".aspx", ".action");
	}

	/**
	 * OA 服务路径
	 */
	public static String mapServiceUrl(String path) {
		String url = "wap" + path;
		// "/getX.aspx" becomes "wap/getX.aspx", and "wap/getX.action" when the OA platform is
		// "java".
		if ("java".equals(NetworkClient.oaPlatform)) {
			url = toActionUrl(url);
		}
		return url;
	}

	/**
	 * 如果服务器端要对请求参数加密
	 */
	public static boolean isAccessAllowed() {
		return NetworkClient.isDebug;
	}

	// OA 版本
	public static boolean isUnrestrictedUser() {
		return "APP_OA".equals(NetworkClient.appType);
	}

	/**
	 * 检测当前应用是否已经过期
	 */
	public static boolean isTrialExpired() {
		// Comparing strings works because the pattern is zero-padded year first, so text order
		// equals date order. The date comes from the device clock and default time zone.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date()).compareTo(TRIAL_END) > 0;
	}

	public static String getToday() {
		return getToday(new Date());
	}

	/**
	 * 星期几：周一为 "1"，周日为 "7"
	 */
	public static String getToday(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so index 0 maps to "7" and Monday
		// (2) maps to v[1], "1".
		int[] v = new int[] { 7, 1, 2, 3, 4, 5, 6 };
		return String.valueOf(v[c.get(Calendar.DAY_OF_WEEK) - 1]);
	}

	public static String addDaysToDate(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Calendar.add carries across month and year ends; the last day of a month plus one gives
		// the first of the next.
		c.add(Calendar.DATE, days);
		return new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
	}

	public static String getNextDay(String date) {
		try {
			return addDaysToDate(new SimpleDateFormat("yyyy/MM/dd").parse(date), 1);
		} catch (java.text.ParseException e) {
			// A string that is not in yyyy/MM/dd form becomes an IllegalArgumentException whose
			// message is the input.
			throw new IllegalArgumentException(date, e);
		}
	}

	/**
	 * 半角字符转全角，使文字排版整齐
	 */
	public static String wrapText(String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == ' ') {
				c[i] = '\u3000';
			} else if (c[i] > 32 && c[i] < 127) {
				// 65248 is the distance from ASCII to the full-width forms: '!' (33) becomes '！'
				// (65281) and '~' (126) becomes '～'. Characters outside 33–126, other than space,
				// are left as they are.
				c[i] = (char) (c[i] + 65248);
			}
		}
		return new String(c);
	}

	public static void deleteRecursively(File f) {
		// listFiles returns null for a plain file or an unreadable folder, so such an entry is
		// deleted directly. The results of delete are not checked.
		File[] list = f.listFiles();
		if (list != null) {
			for (File child : list) {
				deleteRecursively(child);
			}
		}
		f.delete();
	}
}
