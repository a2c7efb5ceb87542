/*
 * Dialog button handler holding a KaochangInfoLuruActivity; onClick is empty, so a press only lets
 * the alert dialog close itself.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final KaochangInfoLuruActivity activity;

	CancelClickListener(KaochangInfoLuruActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
