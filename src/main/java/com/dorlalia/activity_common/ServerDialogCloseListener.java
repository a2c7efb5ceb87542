/*
 * Dialog button listener keeping a SchoolSearchListener owner; its onClick body is empty, so
 * presses run nothing.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class ServerDialogCloseListener implements DialogInterface.OnClickListener {
	
	final SchoolSearchListener owner;
	
	ServerDialogCloseListener(SchoolSearchListener owner) {
		this.owner = owner;
	}
	
	@Override
    public final void onClick(final DialogInterface dialog, final int id) {
    }
}
