/*
 * Dialog click handler whose onClick does nothing, whatever dialog or button index it receives.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.content.DialogInterface;

final class DetailNoopDialogListener implements android.content.DialogInterface.OnClickListener {

	DetailNoopDialogListener(JiaoCaiPjDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

	final JiaoCaiPjDetailActivity activity;
}
