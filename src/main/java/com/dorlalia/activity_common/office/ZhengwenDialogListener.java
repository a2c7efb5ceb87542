/*
 * Handles a dialog button click for its parent ZhengwenClickListener; the handler leaves the
 * parent and the dialog unchanged.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class ZhengwenDialogListener implements DialogInterface.OnClickListener {
	final ZhengwenClickListener parent;

	ZhengwenDialogListener(ZhengwenClickListener zhengwenclicklistener) {
		parent = zhengwenclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
