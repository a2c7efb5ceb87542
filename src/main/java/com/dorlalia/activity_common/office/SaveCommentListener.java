/*
 * Positive button handler of the comment dialog: it stores the trimmed input as the activity's
 * comment, sets the action type to "yj", then shows a loading dialog.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class SaveCommentListener implements DialogInterface.OnClickListener {
	final CommentDialogClickListener owner;

	SaveCommentListener(CommentDialogClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.activity.setYj(this.owner.input.getText().toString().trim());
		this.owner.activity.setActionType("yj");
		// A new LoadingDialog is made on each save and stored on the activity before it is shown,
		// so the activity can later reach it through getLoadingDialog.
		this.owner.activity.setLoadingDialog(new LoadingDialog(
				this.owner.activity));
		this.owner.activity.getLoadingDialog()
				.showLoadingDialog();
		
	}
}
