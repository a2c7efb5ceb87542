package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DropDownCancelListener2 implements android.content.DialogInterface.OnClickListener {

	final DropDownClickListener owner;

	DropDownCancelListener2(DropDownClickListener activity) {
		this.owner = activity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
