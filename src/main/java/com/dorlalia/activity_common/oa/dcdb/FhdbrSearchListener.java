/*
 * Click handler that calls setReturnAction on the owning GetDcdbFhdbrListActivity; it keeps only
 * that activity reference.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class FhdbrSearchListener implements android.view.View.OnClickListener
{
	final GetDcdbFhdbrListActivity activity;
    @Override
	public final void onClick(View view)
    {
        activity.setReturnAction();
    }

    FhdbrSearchListener(GetDcdbFhdbrListActivity getdcdbfhdbrlistactivity2)
    {
    	activity = getdcdbfhdbrlistactivity2;
    }
}
