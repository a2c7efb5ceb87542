/*
 * Dialog button listener holding an OpenOaFileClickListener, with an empty onClick that runs
 * nothing.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class OpenOaFileMissingDialogListener implements DialogInterface.OnClickListener {
	OpenOaFileMissingDialogListener(OpenOaFileClickListener owner){
		this.owner = owner;
	}
	
	final OpenOaFileClickListener owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
