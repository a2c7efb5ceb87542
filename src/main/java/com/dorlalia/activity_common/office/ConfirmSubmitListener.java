/*
 * Positive-button handler for the transfer confirmation. It sets "isSuccessTJ" to "1" in the
 * activity's parameter map and has the owner run buildToPsn4. It then sets the owner's mode to 100
 * and creates and shows a LoadingDialog given the activity and the owner.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class ConfirmSubmitListener implements android.content.DialogInterface.OnClickListener {
	final DbgzTransferHandler owner;

	ConfirmSubmitListener(DbgzTransferHandler DbgzTransferHandler1) {
		owner = DbgzTransferHandler1;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.activity.getParamMap().put("isSuccessTJ", "1");
		DbgzTransferHandler.buildToPsn4(owner);
		owner.mode = 100;
		owner.loader = new LoadingDialog(owner.activity, owner);
		owner.loader.showLoadingDialog();
	}
}
