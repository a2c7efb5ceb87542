/*
 * Runs the push connection as a small task queue. run connects on port 5222 if needed, registers
 * the notification IQ provider, then starts the queued registration. Each onLoginSuccess call pops
 * the next task, so registration and then login run in that order. The connection and credentials
 * live in package-visible fields shared with the task and listener classes. A close reported as an
 * error reruns the whole sequence on a new thread.
 */
package com.dorlalia.pn.client;

import android.content.Context;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.provider.ProviderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送服务器连接：连接、注册、登录
 */
public final class XmppManager implements Runnable, ConnectionListener {
	static final String LOG_TAG = "XmppManager";

	/**
	 * Shared with NotificationChatPacketListener, which builds notifications from it.
	 */
	final Context context;
	private final String xmppHost;
	XMPPConnection xmppConnection;
	/**
	 * Set by RegistrationListener after a successful or 409 reply. isRegistered checks only that
	 * this is non-null.
	 */
	String username;
	String password;
	// 待执行的任务：先注册，后登录
	private final List<Runnable> tasks = new ArrayList<Runnable>();

	XmppManager(Context context, String xmppHost) {
		this.context = context;
		this.xmppHost = xmppHost;
	}

	// 后台线程：连接后注册，注册后登录
	public final void run() {
		// Clearing first means a rerun after an error close starts again from registration rather
		// than from a leftover task.
		tasks.clear();
		tasks.add(new RegistrationTask(this, (byte) 0));
		tasks.add(new LoginTask(this, (byte) 0));
		try {
			if (!isConnected()) {
				xmppConnection = new XMPPConnection(new ConnectionConfiguration(xmppHost, 5222));
				xmppConnection.connect();
				// Added right after a fresh connect, so notification IQs arrive parsed as
				// NotificationIQ objects.
				ProviderManager.getInstance().addIQProvider("notification", "androidpn:iq:notification", new NotificationIQProvider());
			}
			// Starts the first queued task, the registration.
			onLoginSuccess();
		} catch (XMPPException e) {
			// A failed connect is only printed. The queued tasks never run.
			e.printStackTrace();
		}
	}

	final boolean isConnected() {
		return xmppConnection != null && xmppConnection.isConnected();
	}

	final boolean isRegistered() {
		return username != null;
	}

	final boolean isLoggedIn() {
		return isConnected() && xmppConnection.isAuthenticated();
	}

	final XMPPConnection getConnection() {
		return xmppConnection;
	}

	final String getUsername() {
		return username;
	}

	final String getPassword() {
		return password;
	}

	final ConnectionListener getConnectionListener() {
		return this;
	}

	final PacketListener createPacketListener() {
		return new NotificationChatPacketListener(this);
	}

	// 执行下一个任务
	final void onLoginSuccess() {
		// Does nothing once both tasks have run, so extra calls have no effect.
		if (!tasks.isEmpty()) {
			tasks.remove(0).run();
		}
	}

	final void onAuthFailed() {
		// Disconnecting is the only reaction here, and no retry starts from this method.
		xmppConnection.disconnect();
	}

	final void onLoginFailed() {
		xmppConnection.disconnect();
	}

	// 连接异常断开后重新连接
	public final void connectionClosedOnError(Exception e) {
		// connectionClosed below does nothing, so only a close reported as an error restarts run.
		new Thread(this).start();
	}

	public final void connectionClosed() {
	}

	public final void reconnectingIn(int seconds) {
	}

	public final void reconnectionSuccessful() {
	}

	public final void reconnectionFailed(Exception e) {
	}
}
