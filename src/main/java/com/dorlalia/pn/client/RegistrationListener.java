/*
 * Handles the server's reply to registration. A RESULT, or an error with code 409, stores the
 * credentials and moves on to the next queued step.
 */
package com.dorlalia.pn.client;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;

/**
 * 注册应答：注册成功或帐号已存在(409)时用该帐号登录
 */
final class RegistrationListener implements PacketListener {
	private final RegistrationTask task;
	private final String username;
	private final String password;

	RegistrationListener(RegistrationTask task, String username, String password) {
		this.task = task;
		this.username = username;
		this.password = password;
	}

	public final void processPacket(Packet packet) {
		// Any packet that is not an IQ throws ClassCastException here.
		IQ response = (IQ) packet;
		if (response.getType() == IQ.Type.RESULT
				|| (response.getError() != null && response.getError().getCode() == 409)) {
			// Credentials are copied only for these two outcomes. Any other error leaves them
			// unset, and no further step runs.
			task.connection.username = username;
			task.connection.password = password;
			// On XmppManager, onLoginSuccess pops and runs the next queued task, which is the
			// login.
			task.connection.onLoginSuccess();
		}
	}
}
