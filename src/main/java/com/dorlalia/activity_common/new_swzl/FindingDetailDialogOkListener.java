/*
 * Handles the dialog's confirm button. It closes this detail screen and any parent activity
 * hosting it, then reopens a list screen at tab index 1 with the same kinds value. The receive
 * list is chosen when the type extra trims to "1", and the loss list otherwise.
 */
package com.dorlalia.activity_common.new_swzl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class FindingDetailDialogOkListener implements DialogInterface.OnClickListener {
	final GetMyFindingDetailActivity activity;

	FindingDetailDialogOkListener(GetMyFindingDetailActivity getMyFindingDetailActivity) {
		this.activity = getMyFindingDetailActivity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// getParent is non-null only when this activity is embedded as a child. Finishing the
		// parent closes the container as well.
		Activity parentActivity = activity.getParent();
		if (parentActivity != null) {
			parentActivity.finish();
		}
		activity.finish();
		// 根据表示，返回招领信息列表
		if (activity.getIntent().getStringExtra("type").trim().equals("1")) {
			Intent intent = new Intent(activity, ReceiveActivity.class);
			intent.putExtra(ReceiveActivity.TAB_TAIL_CHANGE_EXTRA, 1);
			intent.putExtra("kinds", activity.kinds);
			activity.startActivity(intent);
		} else {
			// 失物列表
			Intent intent = new Intent(activity, LossActivity.class);
			intent.putExtra(LossActivity.EXTRA_TAB_TAIL_CHANGE, 1);
			intent.putExtra("kinds", activity.kinds);
			activity.startActivity(intent);
		}
	}
}
