/*
 * Cancel button of the submit confirmation: it only closes the dialog, leaving the owner's
 * selections and stage unchanged.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DbgzTjSubmitCancelListener implements
		DialogInterface.OnClickListener {
	final DbgzTjButtonHandler owner;

	DbgzTjSubmitCancelListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.cancel();
	}
}
