/*
 * Lists the schools saved in the local database as a JSON array text with code, name and service
 * address for each.
 */
package com.dorlalia.service.main;

import android.content.Context;

import com.dorlalia.database.DatabaseHelper;
import com.dorlalia.model.SchoolInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器地址配置页的数据：已注册学校及其服务器地址
 */
public final class MainService {
	private final Context context;

	public MainService(Context context) {
		this.context = context;
	}

	// [{xxdm:'学校代码',xxmc:'学校名称',serviceurl:'服务器地址'},...]
	public String getCallbackName() {
		JSONArray schools = new JSONArray();
		try {
			// A new DatabaseHelper is created on every call. The order follows the returned list,
			// and an empty list yields "[]".
			for (SchoolInfo info : (List<SchoolInfo>) new DatabaseHelper(context).getAllServices()) {
				JSONObject school = new JSONObject();
				school.put("xxdm", info.getSchoolDm());
				school.put("xxmc", info.getSchoolName());
				school.put("serviceurl", info.getServiceAddress());
				schools.put(school);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return schools.toString();
	}
}
