/*
 * At startup, reads the active network's extra info and records in the static netType whether it
 * names a cmwap or a ctwap access point.
 */
package com.dorlalia.activity_common;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 应用：启动时读取网络接入方式
 */
public class BaseApplication extends Application {
	// 4 移动 cmwap，5 电信 ctwap，需经代理网关连接
	public static int netType = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network, no extra info, or any other name, netType keeps its value of 0.
		if (info != null && info.getExtraInfo() != null) {
			String apn = info.getExtraInfo().toLowerCase();
			if (apn.startsWith("cmwap")) {
				netType = 4;
			} else if (apn.startsWith("ctwap")) {
				netType = 5;
			}
		}
	}
}
