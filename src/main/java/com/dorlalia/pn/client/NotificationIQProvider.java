/*
 * Builds a NotificationIQ from the child elements of a notification IQ by pulling parser events
 * until the closing notification tag.
 */
package com.dorlalia.pn.client;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * 读推送服务器下发的通知 <notification xmlns="androidpn:iq:notification">
 */
final class NotificationIQProvider implements IQProvider {

	public IQ parseIQ(XmlPullParser parser) throws Exception {
		NotificationIQ notification = new NotificationIQ();
		boolean done = false;
		// nextText reads a child's text and leaves the parser on that child's end tag, so the loop
		// moves on to the next child. Unrecognized children are passed over, and a repeated child
		// overwrites the earlier value. Only the notification end tag stops the loop.
		while (!done) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if ("id".equals(name)) {
					notification.setId(parser.nextText());
				} else if ("apiKey".equals(name)) {
					notification.setApiKey(parser.nextText());
				} else if ("title".equals(name)) {
					notification.setTitle(parser.nextText());
				} else if ("message".equals(name)) {
					notification.setMessage(parser.nextText());
				} else if ("uri".equals(name)) {
					notification.setUri(parser.nextText());
				}
			} else if (event == XmlPullParser.END_TAG && "notification".equals(parser.getName())) {
				done = true;
			}
		}
		return notification;
	}
}
