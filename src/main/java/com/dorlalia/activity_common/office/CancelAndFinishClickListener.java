/*
 * Dialog button handler that cancels the dialog, then ends the activity held by the owning
 * DbgzTjButtonHandler, so the page closes with it.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

/**
 * 
 * 关闭对话框并结束页面
 */
final class CancelAndFinishClickListener implements
		DialogInterface.OnClickListener {
	final DbgzTjButtonHandler owner;

	CancelAndFinishClickListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.cancel();
		this.owner.activity.finish();
	}
}
