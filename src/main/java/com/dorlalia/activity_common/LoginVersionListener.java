/*
 * Compares the version string in a server reply with the one stored under zsyx_version in the
 * "zsyx" shared preferences and reports the result in a long toast. On the first run nothing is
 * stored yet, so the server version is saved and shown. Afterwards a difference in the trimmed
 * values asks the user to download the new APK from the website, while a match shows the stored
 * version. Any parse or lookup failure is printed, and no toast appears.
 */
package com.dorlalia.activity_common;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

final class LoginVersionListener implements Response.Listener {

	private final LoginActivity activity;
	private final Context context;
	
	LoginVersionListener (final LoginActivity activity, final Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public void onResponse(Object jsonObject) {
		String response = (String) jsonObject;
		response.toString();
		String serUserVer = null;
		String locUserVer = null;
     	try {
					JSONObject jsonObj = new JSONObject(response);
					serUserVer = jsonObj.getString("version");
					SharedPreferences check_version =context.getSharedPreferences("zsyx", 0);
					locUserVer = check_version.getString("zsyx_version", null);
					 // This listener writes the key only when it is absent, so later checks
					 // compare against that first stored value. Example: stored "1.2", server "1.3
					 // " gives "1.2" against "1.3" after trimming, which produces the new-version
					 // toast.
					 if(null == locUserVer){
						 SharedPreferences.Editor localEditor = activity.getSharedPreferences("zsyx", 0).edit();
						 localEditor.putString("zsyx_version", serUserVer);
						 localEditor.commit();
						 // A duration of 1 equals Toast.LENGTH_LONG.
						 Toast.makeText(activity,
								 "当前版本为"+serUserVer,1).show();
					 }
					 /* 升级检查*/
					 else if (!serUserVer.trim().equals(locUserVer.trim()))
				        {
						Toast.makeText(activity, "发现新版本,"+"请到官网下载最新APK",
								1).show();
						
				        }else{
				        	Toast.makeText(activity,
								 "当前版本为"+locUserVer,1).show();
				        }
				/* 升级检查 */
				} catch (Exception e) {
					e.printStackTrace();
				}

	}

}
