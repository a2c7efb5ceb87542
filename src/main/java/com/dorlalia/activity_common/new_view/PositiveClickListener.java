/*
 * Forwards a click on the dialog's positive button to the builder's positiveListener, passing the
 * dialog and BUTTON1, the deprecated alias of BUTTON_POSITIVE. It does not dismiss the dialog
 * itself.
 */
package com.dorlalia.activity_common.new_view;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
	final CustomDialogBuilder builder;
	private final StyledDialog dialog;

	PositiveClickListener(CustomDialogBuilder b, StyledDialog styleddialog) {
		builder = b;
		dialog = styleddialog;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onClick(View view) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON1);
	}
}
