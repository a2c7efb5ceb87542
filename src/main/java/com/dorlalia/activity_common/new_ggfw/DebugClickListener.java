/*
 * A dialog button listener whose click only writes a fixed verbose log entry, whatever dialog or
 * button triggered it.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.DialogInterface;
import android.util.Log;

final class DebugClickListener
	implements DialogInterface.OnClickListener
{
	final RepairSubmitListener host;

	DebugClickListener(RepairSubmitListener host)
	{
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Log.v("ssssssssss", "sssssssssssssssssss");
	}
}
