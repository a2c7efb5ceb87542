/*
 * Dialog button handler that saves the trimmed text from the parent's edit field as the opinion,
 * sets the action type, and shows a loading dialog.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class ReturnOpinionSaveListener implements android.content.DialogInterface.OnClickListener {
	final ReturnOpinionDialogClickListener parent;

	ReturnOpinionSaveListener(ReturnOpinionDialogClickListener returnOpinionDialogClickListener) {
	    parent = returnOpinionDialogClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		parent.activity.setOpinion(parent.editText.getText().toString().trim());
		parent.activity.setActionType("th");
		// A new dialog is built on each click and replaces any dialog the activity already holds.
		parent.activity.setLoadingDialog(new LoadingDialog(parent.activity));
		parent.activity.getLoadingDialog().showLoadingDialog();
	}
}
