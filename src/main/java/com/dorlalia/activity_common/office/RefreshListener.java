/*
 * Dialog button handler that ignores the button index and delegates each click to the owning
 * DbgzTjButtonHandler's confirmSubmit.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class RefreshListener implements DialogInterface.OnClickListener{
	final DbgzTjButtonHandler owner;
	RefreshListener(DbgzTjButtonHandler paramDbgzTjButtonHandler){
		this.owner = paramDbgzTjButtonHandler;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt){
		owner.confirmSubmit();
	}
}
