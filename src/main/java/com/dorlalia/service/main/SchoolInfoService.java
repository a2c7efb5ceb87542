/*
 * Loads this school's record from the mobile platform server once and keeps it in a static field.
 * Callers read it later through getLoadedInfo.
 */
package com.dorlalia.service.main;

import android.content.Context;

import com.dorlalia.util.NetworkClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前学校在移动平台登记的信息（登录限制等）
 */
public final class SchoolInfoService {
	private static JSONObject loadedInfo = new JSONObject();

	public static void load(Context context) {
		Map params = new HashMap();
		params.put("action", "get_schoolinfo");
		params.put("xxdm", NetworkClient.schoolCode);
		try {
			JSONArray schools = new JSONArray(NetworkClient.postResultSet(NetworkClient.mpServerUrl + "/wap/wapController.jsp", params));
			// Only the first array element is kept. An empty array makes getJSONObject(0) throw
			// JSONException, which leaves an empty object.
			loadedInfo = schools.getJSONObject(0);
		} catch (JSONException e) {
			loadedInfo = new JSONObject();
		} catch (IOException e) {
			loadedInfo = new JSONObject();
		}
	}

	public static JSONObject getLoadedInfo() {
		// Returns the shared object, which is empty until a load succeeds or after a failed one.
		return loadedInfo;
	}
}
