/*
 * Dialog button handler that holds a LoginAuthResponseListener, but its click runs no code of its
 * own, so pressing it does nothing beyond the dialog's own handling.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class AuthFailDialogListener implements android.content.DialogInterface.OnClickListener {

	private final LoginAuthResponseListener loginListener;
	
	AuthFailDialogListener (final LoginAuthResponseListener loginListener) {
		this.loginListener = loginListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
