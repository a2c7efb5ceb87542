/*
 * Dialog button handler that cancels the dialog and then finishes GetDcdbLdyjDetailActivity.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

final class DcdbLdyjDetailExitListener implements android.content.DialogInterface.OnClickListener
{
	final GetDcdbLdyjDetailActivity activity;
    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Cancelling first closes the dialog before its activity finishes.
        dialoginterface.cancel();
        activity.finish();
    }

    DcdbLdyjDetailExitListener(GetDcdbLdyjDetailActivity activity)
    {
    	this.activity = activity;
    }
}
