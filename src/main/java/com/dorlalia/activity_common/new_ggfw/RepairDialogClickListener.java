/*
 * A dialog button listener that closes the repair activity only when its stored response is
 * exactly "1".
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.DialogInterface;

final class RepairDialogClickListener
	implements DialogInterface.OnClickListener
{
	final GetMobileRepairActivity activity;

	RepairDialogClickListener(GetMobileRepairActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// With the constant first, a null response just keeps the activity open.
		if ("1".equals(activity.response))
			activity.finish();
	}
}
