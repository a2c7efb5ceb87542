/*
 * Dialog button handler that only cancels the department dropdown: a department already written to
 * the owner by an item click stays set, and the button text is not updated.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DbgzTjDropDownCancelListener implements DialogInterface.OnClickListener{
	final OpenDropDownListener owner;
	DbgzTjDropDownCancelListener(OpenDropDownListener paramOpenDropDownListener) {
		this.owner = paramOpenDropDownListener;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt){
		paramDialogInterface.cancel();
	}
}
