/*
 * Negative-button handler for the dropdown dialog; it only cancels the dialog, so neither the
 * department button text nor the mode changes.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DropdownCancelListener implements DialogInterface.OnClickListener {
	final DropdownDialogOpener owner;

	DropdownCancelListener(DropdownDialogOpener dropdowndialogopener) {
		owner = dropdowndialogopener;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
