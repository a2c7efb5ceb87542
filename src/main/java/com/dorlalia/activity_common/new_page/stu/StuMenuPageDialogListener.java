/*
 * Does nothing when a dialog button is pressed; the dialog's default dismissal is the only effect.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.content.DialogInterface;

final class StuMenuPageDialogListener implements DialogInterface.OnClickListener {
	final StuMenuPage page;

	StuMenuPageDialogListener(StuMenuPage pagep) {
		this.page = pagep;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
