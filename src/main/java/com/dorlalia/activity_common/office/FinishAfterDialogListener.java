/*
 * Dialog button handler that cancels the dialog and then finishes the activity held by its
 * OaSelectMultiDialog owner.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class FinishAfterDialogListener implements DialogInterface.OnClickListener {
	final OaSelectMultiDialog owner;

	FinishAfterDialogListener(OaSelectMultiDialog activity) {
		owner = activity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
		owner.activity.finish();
	}
}
