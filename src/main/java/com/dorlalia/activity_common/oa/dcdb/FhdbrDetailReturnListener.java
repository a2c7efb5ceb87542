/*
 * Click handler that calls requestBack on its GetDcdbFhdbrDetailActivity, the same action
 * FhdbrDetailCloseListener performs.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class FhdbrDetailReturnListener implements android.view.View.OnClickListener
{
	final GetDcdbFhdbrDetailActivity activity;
    @Override
	public final void onClick(View view)
    {
        activity.requestBack();
    }

    FhdbrDetailReturnListener(GetDcdbFhdbrDetailActivity getdcdbfhdbrdetailactivity2)
    {
    	activity = getdcdbfhdbrdetailactivity2;
    }
}
