package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class SecondDropDownCancelListener2 implements DialogInterface.OnClickListener{
	final OpenSecondDropDownListener owner;
	SecondDropDownCancelListener2(OpenSecondDropDownListener paramOpenSecondDropDownListener) {
		this.owner = paramOpenSecondDropDownListener;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt){
		paramDialogInterface.cancel();
	}
}
