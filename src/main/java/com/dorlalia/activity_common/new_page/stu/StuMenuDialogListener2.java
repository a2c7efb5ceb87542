package com.dorlalia.activity_common.new_page.stu;

import android.content.DialogInterface;

final class StuMenuDialogListener2 implements DialogInterface.OnClickListener {
	final StuMenuPage page;

	StuMenuDialogListener2(StuMenuPage pagep) {
		this.page = pagep;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
