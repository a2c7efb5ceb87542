/*
 * Cancels the dialog whose button was pressed; RepairStatusDialog attaches it as its negative,
 * return button, so pressing return closes the dialog.
 */
package com.dorlalia.activity_common.wsbx;

import android.content.DialogInterface;

// Referenced classes of package com.dorlalia.activity_common.wsbx:
// RepairStatusDialog

final class CancelStatusListener implements android.content.DialogInterface.OnClickListener {

	final RepairStatusDialog owner;

	CancelStatusListener(RepairStatusDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
