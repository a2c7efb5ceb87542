/*
 * Dialog button listener with an empty onClick; it only keeps the OpenOaFileCopyClickListener
 * passed to its constructor.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class OpenOaFileCopyErrorDialogListener implements DialogInterface.OnClickListener {
	OpenOaFileCopyErrorDialogListener(OpenOaFileCopyClickListener owner){
		this.owner = owner;
	}
	
	final OpenOaFileCopyClickListener owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
