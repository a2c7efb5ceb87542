/*
 * Dialog button handler that cancels the dialog first and then finishes the owning
 * GetDcdbFhdbrDetailActivity, closing both the dialog and the screen together.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

final class FhdbrExitListener implements android.content.DialogInterface.OnClickListener
{
	final GetDcdbFhdbrDetailActivity activity;
    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        activity.finish();
    }

    FhdbrExitListener(GetDcdbFhdbrDetailActivity getdcdbfhdbrdetailactivity2)
    {
    	activity = getdcdbfhdbrdetailactivity2;
    }
}
