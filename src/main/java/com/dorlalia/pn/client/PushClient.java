/*
 * Wraps one XmppManager. init derives the host from NetworkClient.mpServerUrl, start runs the
 * manager on a new thread, and stop disconnects if connected. init must be called before start.
 */
package com.dorlalia.pn.client;

import android.content.Context;
import android.net.Uri;

import com.dorlalia.util.NetworkClient;

/**
 * 推送客户端：登录成功后连接学校移动平台的推送(XMPP)服务器
 */
public final class PushClient {
	private final Context context;
	private XmppManager xmppManager;

	public PushClient(Context context) {
		this.context = context;
	}

	public void init() {
		// 推送服务器与移动平台服务器同一主机
		xmppManager = new XmppManager(context, Uri.parse(NetworkClient.mpServerUrl).getHost());
	}

	public void start() {
		// Each call starts another thread. If init was never called, the thread has no task and
		// does nothing.
		new Thread(xmppManager).start();
	}

	public void stop() {
		if (xmppManager != null && xmppManager.isConnected()) {
			xmppManager.xmppConnection.disconnect();
		}
	}
}
