/*
 * On click, sets the activity's mode to "tijiao" and shows a new LoadingDialog stored in its
 * loadingDialog field, replacing any earlier one; nothing is sent from here directly.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

public final class SubmitClickListener implements View.OnClickListener {
	final KaochangInfoLuruActivity activity;

	public SubmitClickListener(
			KaochangInfoLuruActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.mode = "tijiao";
		this.activity.loadingDialog = new LoadingDialog(this.activity);
		this.activity.loadingDialog.showLoadingDialog();
	}

}
