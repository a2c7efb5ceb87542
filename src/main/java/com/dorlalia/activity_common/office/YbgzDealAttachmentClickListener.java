package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

/**
 * Opens AttachmentListActivity for a handled item. The item's JSON goes in "data" and "fj" in
 * "action"; activity.context must be an Activity for the cast.
 */
final class YbgzDealAttachmentClickListener implements View.OnClickListener {
	private final JSONObject data;
	final GetYbgzDealActivity activity;

	YbgzDealAttachmentClickListener(GetYbgzDealActivity ybgzDealActivity, JSONObject jsonobject) {
		activity = ybgzDealActivity;
		data = jsonobject;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		i.putExtra("data", data.toString());
		i.putExtra("action", "fj");
		i.setClass(activity.context, AttachmentListActivity.class);
		((Activity) activity.context).startActivity(i);
	}
}
