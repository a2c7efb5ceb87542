/*
 * Cancel button of the category dialog; it cancels the dialog and leaves the category selection
 * untouched.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class OaSelectMultiCategoryCancelListener implements DialogInterface.OnClickListener {
	final DropDownDialogOpener	owner;

	OaSelectMultiCategoryCancelListener(final DropDownDialogOpener o) {
		this.owner = o;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
