package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DialogCancelListener2 implements DialogInterface.OnClickListener {
	final ReturnOpinionDialogClickListener parent;
	DialogCancelListener2(ReturnOpinionDialogClickListener returnOpinionDialogClickListener) {
		parent = returnOpinionDialogClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
