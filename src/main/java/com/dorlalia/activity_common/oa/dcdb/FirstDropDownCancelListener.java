/*
 * Negative-button handler for the first drop-down dialog; it only cancels the dialog, so the
 * selector's department and step stay unchanged.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

final class FirstDropDownCancelListener implements
android.content.DialogInterface.OnClickListener
{
	FirstDropDownCancelListener(
			FirstDropDownClickListener clickListener) {
		this.owner = clickListener;
	}
	final FirstDropDownClickListener owner;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
