/*
 * Turns each incoming push IQ or chat message into a status bar notification. Tapping it opens
 * NotificationDetailsActivity with the title, message and uri as extras. The Android context comes
 * from the XmppManager that created this listener.
 */
package com.dorlalia.pn.client;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorlalia.activity_common.NotificationDetailsActivity;
import com.dorlalia.activity_common.R;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

/**
 * 收到推送通知或消息时在通知栏显示
 */
final class NotificationChatPacketListener implements PacketListener {
	private final XmppManager xmppManager;

	NotificationChatPacketListener(XmppManager xmppManager) {
		this.xmppManager = xmppManager;
	}

	public final void processPacket(Packet packet) {
		// These are the defaults. A chat Message keeps the title "通知", and a packet of any other
		// type also keeps an empty message and uri.
		String title = "通知";
		String message = "";
		String uri = "";
		if (packet instanceof NotificationIQ) {
			title = ((NotificationIQ) packet).getTitle();
			message = ((NotificationIQ) packet).getMessage();
			uri = ((NotificationIQ) packet).getUri();
		} else if (packet instanceof Message) {
			message = ((Message) packet).getBody();
		}
		Context context = xmppManager.context;
		Intent intent = new Intent(context, NotificationDetailsActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		intent.putExtra("uri", uri);
		// The context may not be an activity, and starting an activity from a non-activity context
		// needs FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification notification = new Notification(R.drawable.kingo, title, System.currentTimeMillis());
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
		// extras, so a tap opens the latest message.
		notification.setLatestEventInfo(context, title, message,
				PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// The notification clears itself once tapped and plays the default sound. Posting under
		// the fixed id 2 replaces whichever notification is already shown.
		notification.defaults |= Notification.DEFAULT_SOUND;
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(2, notification);
	}
}
