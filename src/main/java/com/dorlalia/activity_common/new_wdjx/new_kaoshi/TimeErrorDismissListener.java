/*
 * Button handler for ExamTimeSetListener's time error dialog; its empty onClick means a press just
 * closes the dialog.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.content.DialogInterface;

final class TimeErrorDismissListener implements DialogInterface.OnClickListener
{
	final ExamTimeSetListener parent;

	TimeErrorDismissListener(ExamTimeSetListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
