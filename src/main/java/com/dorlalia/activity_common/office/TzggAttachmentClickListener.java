/*
 * Opens the attachment list screen for one notice, passing that notice's JSON under "data" and the
 * action "fj".
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

final class TzggAttachmentClickListener implements View.OnClickListener {
	private final JSONObject json;
	final GetOaTzggPublishDetailActivity activity;

	TzggAttachmentClickListener(GetOaTzggPublishDetailActivity tzggPublishDetailActivity, JSONObject jsonobject) {
		activity = tzggPublishDetailActivity;
		json = jsonobject;
	}
	
	@Override
	public final void onClick(View widget) {
		final Intent intent = new Intent();
		// The JSON is put in the intent as a string, because an intent extra cannot hold a
		// JSONObject directly.
		intent.putExtra("data", json.toString());
		intent.putExtra("action", "fj");
		intent.setClass(activity.context, AttachmentListActivity.class);
		((Activity) activity.context).startActivity(intent);
	}

}
