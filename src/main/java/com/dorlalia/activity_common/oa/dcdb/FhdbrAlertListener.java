/*
 * Button handler for the prompt FhdbrSubmitListener shows when no submitter is chosen; it only
 * cancels that prompt, leaving the detail screen unchanged.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.DialogInterface;

final class FhdbrAlertListener implements android.content.DialogInterface.OnClickListener
{
	final FhdbrSubmitListener listener;
    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }

    FhdbrAlertListener(FhdbrSubmitListener fhdbrsubmitlistener)
    {
    	listener = fhdbrsubmitlistener;
    }
}
