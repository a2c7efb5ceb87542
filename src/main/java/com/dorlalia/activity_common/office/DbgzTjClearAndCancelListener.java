/*
 * Dialog button handler that empties the owner's entire selection map, dropping every
 * category@group entry and the "0@" list alike, and then cancels the dialog.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DbgzTjClearAndCancelListener implements
		DialogInterface.OnClickListener {
	final DbgzTjButtonHandler owner;

	DbgzTjClearAndCancelListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		owner.selectionMap.clear();
		paramDialogInterface.cancel();
	}
}
