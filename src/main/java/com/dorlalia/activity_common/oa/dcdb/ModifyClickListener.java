/*
 * Click handler for a detail record's modify button. It sets the detail activity's action to
 * action_modify, makes the bound record its currentItem, and starts a loading dialog that receives
 * the activity as its second argument.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

import org.json.JSONObject;

final class ModifyClickListener implements View.OnClickListener {
	private JSONObject item;

	final GetDcdbSsDjbDetailActivity activity;
	private String action;

	public ModifyClickListener(GetDcdbSsDjbDetailActivity activity, JSONObject item,
			String action) {
		this.activity = activity;
		this.item = item;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		activity.action = "action_modify";
		activity.currentItem = item;
		activity.asyncTask = new LoadingDialog(activity.context, activity);
		activity.asyncTask.showLoadingDialog();

	}
}
