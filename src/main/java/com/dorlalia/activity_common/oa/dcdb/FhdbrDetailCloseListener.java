/*
 * Click handler that asks the owning GetDcdbFhdbrDetailActivity to go back through requestBack; it
 * stores only that activity reference.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class FhdbrDetailCloseListener implements android.view.View.OnClickListener
{
	final GetDcdbFhdbrDetailActivity activity;
    @Override
	public final void onClick(View view)
    {
        activity.requestBack();
    }

    FhdbrDetailCloseListener(GetDcdbFhdbrDetailActivity getdcdbfhdbrdetailactivity2)
    {
    	activity = getdcdbfhdbrdetailactivity2;
    }
}
