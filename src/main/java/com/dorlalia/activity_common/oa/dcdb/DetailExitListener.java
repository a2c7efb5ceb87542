/*
 * Dialog button handler that first cancels the dialog and then finishes the owning
 * GetDcdbDetailActivity, closing both the dialog and the screen.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

final class DetailExitListener implements android.content.DialogInterface.OnClickListener
{
	final GetDcdbDetailActivity activity;
    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        activity.finish();
    }

    DetailExitListener(GetDcdbDetailActivity getdcdbdetailactivity2)
    {
    	activity = getdcdbdetailactivity2;
    }
}
