/*
 * Dialog button handler that sends the detail activity back through goBack, whichever button index
 * is passed.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.content.DialogInterface;

/**
 * 返回的
 * 
 * 
 */

final  class DetailConfirmDialogListener implements android.content.DialogInterface.OnClickListener {

	DetailConfirmDialogListener(JiaoCaiPjDetailActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.goBack();
	}

	final JiaoCaiPjDetailActivity activity;
}
