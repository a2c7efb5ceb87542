/*
 * Dialog button listener for an OpenOaFileClickListener whose empty onClick does no work of its
 * own.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class OpenOaFileErrorDialogListener implements DialogInterface.OnClickListener {
	OpenOaFileErrorDialogListener(OpenOaFileClickListener owner){
		this.owner = owner;
	}
	
	final OpenOaFileClickListener owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
