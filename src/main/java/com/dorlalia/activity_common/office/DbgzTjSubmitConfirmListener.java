/*
 * Confirm button of the submit dialog: it sets isSuccessTJ to "1" in the activity's parameter map,
 * saves the selected members, then sets stage 100 and starts a new loading dialog with the owner
 * as its second argument.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class DbgzTjSubmitConfirmListener implements DialogInterface.OnClickListener {
	final DbgzTjButtonHandler owner;

	DbgzTjSubmitConfirmListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		this.owner.activity.getParamMap().put("isSuccessTJ", "1");
		DbgzTjButtonHandler.saveSelectedMembers(owner);
		this.owner.stage = 100;
		this.owner.task = new LoadingDialog(this.owner.activity, this.owner);
		this.owner.task.showLoadingDialog();
	}
}
