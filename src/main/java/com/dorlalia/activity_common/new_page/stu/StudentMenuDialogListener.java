/*
 * Dialog button listener that keeps a StudentMenu reference but ignores clicks, so the button just
 * closes the dialog.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.content.DialogInterface;

final class StudentMenuDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final StudentMenu menu;

	StudentMenuDialogListener(StudentMenu s) {
		menu = s;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// nothing happens.
	}
}
