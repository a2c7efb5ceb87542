/*
 * Dialog button handler that ignores which button was pressed and passes every click on to the
 * owning DbgzTjButtonHandler's confirmSubmit.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class ConfirmRefreshListener implements DialogInterface.OnClickListener{
	final DbgzTjButtonHandler owner;
	ConfirmRefreshListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt){
		owner.confirmSubmit();
	}
}
