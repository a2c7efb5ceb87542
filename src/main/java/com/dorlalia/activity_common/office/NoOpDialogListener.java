/*
 * Dialog button handler whose click does nothing, so pressing its button starts no action on the
 * OaSelectMultiDialog owner.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	final OaSelectMultiDialog owner;

	NoOpDialogListener(OaSelectMultiDialog activity) {
		owner = activity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
