/*
 * Positive-button handler for the attachment alert shown by AttachmentSpan; its click handler runs
 * no code of its own.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.DialogInterface;

final class AttachmentDialogOkListener implements DialogInterface.OnClickListener {
	final AttachmentSpan span;

	AttachmentDialogOkListener(AttachmentSpan attachmentSpan) {
		this.span = attachmentSpan;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
	}
}
