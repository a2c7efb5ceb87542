/*
 * After a successful post, the dialog's button opens a list screen chosen by the launching
 * intent's type extra, and passes 1 as that screen's tab-change extra.
 */
package com.dorlalia.activity_common.new_swzl;

import android.content.DialogInterface;
import android.content.Intent;

/***
 * 发表成功后界面遮罩关闭监听器
 */
final class AddFindingResultDialogListener implements android.content.DialogInterface.OnClickListener {

	final AddFindingActivity activity;

	AddFindingResultDialogListener(AddFindingActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		String s = activity.getIntent().getStringExtra("type");
		// Only a type of "1" after trimming opens the receive screen, and any other value opens
		// the loss screen. The extra must be present because trim is called on it.
		if ("1".equals(s.trim())) {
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
