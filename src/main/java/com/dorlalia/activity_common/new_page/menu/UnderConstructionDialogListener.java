/*
 * Supplies a dialog click handler that holds the CampusCardMenu it was created for but takes no
 * action when clicked.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.content.DialogInterface;

final class UnderConstructionDialogListener implements DialogInterface.OnClickListener {
	private final CampusCardMenu owner;

	UnderConstructionDialogListener(CampusCardMenu paramTeacherMenu) {
		this.owner = paramTeacherMenu;
	}

	/**
	 * The body is empty, so the pressed button's index and the dialog are both ignored.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
