/*
 * Dialog button listener that does nothing on click; the owner reference is stored but never read
 * here.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class TransferChoiceNoOpListener implements DialogInterface.OnClickListener {
	final TransferChoiceClickListener owner;

	TransferChoiceNoOpListener(TransferChoiceClickListener listener) {
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
