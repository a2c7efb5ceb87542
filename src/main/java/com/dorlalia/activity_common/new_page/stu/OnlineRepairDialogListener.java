/*
 * Button listener for the under-construction dialog; its click does nothing, so pressing the
 * button just closes the dialog.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.content.DialogInterface;

final class OnlineRepairDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final OnlineRepairMenu menu;

	OnlineRepairDialogListener(OnlineRepairMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// nothing happens.
	}
}
