/*
 * Dialog button handler with an empty onClick; it keeps a LoginActivity reference, but pressing
 * the button runs no extra code.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class LoginDialogDismissListener implements android.content.DialogInterface.OnClickListener {

	private final LoginActivity activity;
	
	LoginDialogDismissListener(final LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
