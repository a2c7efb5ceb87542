package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DialogCancelListener4 implements
		DialogInterface.OnClickListener {
	final DbgzTjButtonHandler owner;

	DialogCancelListener4(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.cancel();
	}
}
