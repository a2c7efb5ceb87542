/*
 * Carries the fields of a push notification IQ. NotificationIQProvider fills them while parsing,
 * and NotificationChatPacketListener reads the title, message and uri.
 */
package com.dorlalia.pn.client;

import org.jivesoftware.smack.packet.IQ;

/**
 * 推送服务器下发的通知 (androidpn:iq:notification)
 */
public final class NotificationIQ extends IQ {
	private String id;
	private String apiKey;
	private String title;
	private String message;
	private String uri;

	public void setId(String id) {
		this.id = id;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getChildElementXML() {
		// Serializes only an empty notification element in the androidpn namespace, so none of the
		// stored fields are written out.
		return "<notification xmlns=\"androidpn:iq:notification\"/>";
	}
}
