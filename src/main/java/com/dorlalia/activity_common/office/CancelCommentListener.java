/*
 * Handles the comment dialog's negative button: it cancels the dialog and leaves the comment
 * stored on the activity untouched.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class CancelCommentListener implements DialogInterface.OnClickListener {
	final CommentDialogClickListener owner;

	CancelCommentListener(CommentDialogClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
