/*
 * On click, starts GetSendMessageActivity with the held message JSON as a string under "data" and
 * "reply" under "action".
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

final class ReceiveDetailReplyListener implements View.OnClickListener {
	final GetZxxxReceiveMessageDetailActivity activity;
	/**
	 * The JSON object handed in at construction; it is read only when the button is clicked.
	 */
	private final JSONObject data;

	ReceiveDetailReplyListener(GetZxxxReceiveMessageDetailActivity activity, JSONObject data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		// toString gives the object's compact JSON text, so the receiving screen gets a string,
		// not the object.
		intent.putExtra("data", data.toString());
		intent.putExtra("action", "reply");
		intent.setClass(activity.context, GetSendMessageActivity.class);
		((Activity) activity.context).startActivity(intent);
	}
}
