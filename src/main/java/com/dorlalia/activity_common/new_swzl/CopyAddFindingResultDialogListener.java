/*
 * When the copy activity's result dialog is confirmed, opens the receive or loss list screen based
 * on the launching intent's type extra, and passes 1 as that screen's tab-change extra.
 */
package com.dorlalia.activity_common.new_swzl;

import android.content.DialogInterface;
import android.content.Intent;

final class CopyAddFindingResultDialogListener implements android.content.DialogInterface.OnClickListener {

	final CopyOfAddFindingActivity activity;

	CopyAddFindingResultDialogListener(CopyOfAddFindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String intentType = activity.getIntent().getStringExtra("type");
		// The type extra must be present because it is trimmed, and "1" after trimming selects the
		// receive screen.
		if ("1".equals(intentType.trim())) {
			Intent intent = new Intent(activity, ReceiveActivity.class);
			intent.putExtra(ReceiveActivity.TAB_CHANGE_EXTRA, 1);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, LossActivity.class);
			intent.putExtra(LossActivity.EXTRA_TAB_CHANGE, 1);
			activity.startActivity(intent);
		}
	}
}
