/*
 * Dialog button listener whose click cancels the dialog it belongs to, keeping a reference to the
 * owning AccountMenu.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.content.DialogInterface;

/**
 * “取消”按钮
 */
final class CancelClickListener implements DialogInterface.OnClickListener
{
	final AccountMenu owner;

	CancelClickListener( AccountMenu owner )
	{
		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick( DialogInterface dialog, int which )
	{
		// cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
		dialog.cancel();
	}
}
