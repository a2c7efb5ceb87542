/*
 * Dialog button handler bound to a DbgzTjButtonHandler whose onClick does nothing, so the press
 * triggers no work in this code.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class IgnoreClickListener implements
		DialogInterface.OnClickListener {
	final DbgzTjButtonHandler owner;

	IgnoreClickListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
	}
}
