/*
 * Dialog button handler whose click body is empty, so pressing the button adds no action of its
 * own beyond the dialog's own behaviour.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DismissClickListener implements
		DialogInterface.OnClickListener {
	final DbgzTjButtonHandler owner;

	DismissClickListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
	}
}
