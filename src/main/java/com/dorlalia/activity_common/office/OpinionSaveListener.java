/*
 * Positive-button handler for the opinion dialog. It stores the trimmed text as the activity's
 * opinion and sets the action type to "yj". Only then does it install a new LoadingDialog as the
 * activity's data source and show it.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class OpinionSaveListener implements android.content.DialogInterface.OnClickListener {
	final OpinionDialogOpener owner;

	OpinionSaveListener(OpinionDialogOpener opiniondialogopener) {
		owner = opiniondialogopener;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		owner.activity.setOpinion(owner.input.getText().toString().trim());
		owner.activity.setActionType("yj");
		owner.activity.setDataSource(new LoadingDialog(owner.activity));
		owner.activity.getDataSource().showLoadingDialog();
	}
}
