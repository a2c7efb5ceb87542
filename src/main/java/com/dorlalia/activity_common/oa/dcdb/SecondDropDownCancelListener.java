/*
 * Negative-button handler for the second drop-down dialog; it only cancels the dialog, so the
 * selector's category and step stay unchanged.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

final class SecondDropDownCancelListener implements
android.content.DialogInterface.OnClickListener
{
	SecondDropDownCancelListener(
			SecondDropDownClickListener clickListener) {
		this.owner = clickListener;
	}
	final SecondDropDownClickListener owner;


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
