package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

/**
 * Cancel button of the department dialog; it only cancels the dialog, and the selections stay as
 * they are.
 */
final class OaSelectMultiDeptCancelListener implements android.content.DialogInterface.OnClickListener {

	final DropDownClickListener owner;

	OaSelectMultiDeptCancelListener(DropDownClickListener activity) {
		this.owner = activity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
