/*
 * Asks the mobile platform server for app update information, sending the installed version code.
 */
package com.dorlalia.service.main;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dorlalia.util.NetworkClient;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查新版本：移动平台返回 {version, file}，没有新版本时为 "0"
 */
public final class VersionChecker {
	private static int versionCode = 0;

	/**
	 * Must run before getVersionInfo, or else version=0 is sent.
	 */
	public static void init(Context context) throws PackageManager.NameNotFoundException {
		versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}

	public static JSONObject getVersionInfo() throws IOException, JSONException {
		// For example, versionCode 12 ends the URL with version=12. A reply that is not a JSON
		// object, such as "0", makes the JSONObject constructor throw JSONException.
		return new JSONObject(NetworkClient.fetchResultSet(NetworkClient.mpServerUrl
				+ "/wap/wapController.jsp?action=update_app&app_name=JW&version=" + versionCode));
	}
}
