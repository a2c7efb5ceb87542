package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DropDownCancelListener4 implements DialogInterface.OnClickListener{
	final OpenDropDownListener owner;
	DropDownCancelListener4(OpenDropDownListener paramOpenDropDownListener) {
		this.owner = paramOpenDropDownListener;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt){
		paramDialogInterface.cancel();
	}
}
