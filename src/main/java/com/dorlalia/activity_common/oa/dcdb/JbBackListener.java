/*
 * Click handler that calls setReturnAction on the owning GetDcdbJbListActivity; it keeps only that
 * activity reference.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class JbBackListener implements android.view.View.OnClickListener
{
	final GetDcdbJbListActivity activity;
    @Override
	public final void onClick(View view)
    {
        activity.setReturnAction();
    }

    JbBackListener(GetDcdbJbListActivity getdcdbjblistactivity2)
    {
    	activity = getdcdbjblistactivity2;
    }
}
