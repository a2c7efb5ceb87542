/*
 * Cancel button of the category dropdown: it only closes the dialog, so a category already written
 * to the owner by an item click stays set.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DbgzTjSecondDropDownCancelListener implements DialogInterface.OnClickListener{
	final OpenSecondDropDownListener owner;
	DbgzTjSecondDropDownCancelListener(OpenSecondDropDownListener paramOpenSecondDropDownListener) {
		this.owner = paramOpenSecondDropDownListener;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt){
		paramDialogInterface.cancel();
	}
}
