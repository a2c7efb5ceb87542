/*
 * Click handler that calls setReturnAction on its GetDcdbJbListActivity, doing the same thing as
 * JbBackListener does.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class JbSearchListener implements android.view.View.OnClickListener
{
	final GetDcdbJbListActivity activity;
    @Override
	public final void onClick(View view)
    {
        activity.setReturnAction();
    }

    JbSearchListener(GetDcdbJbListActivity getdcdbjblistactivity2)
    {
    	activity = getdcdbjblistactivity2;
    }
}
