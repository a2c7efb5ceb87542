/*
 * Click handler that calls requestBack on its GetDcdbDetailActivity, acting the same way as
 * DetailCloseListener does.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class DetailReturnListener implements android.view.View.OnClickListener
{
	final GetDcdbDetailActivity activity;
    @Override
	public final void onClick(View view)
    {
        activity.requestBack();
    }

    DetailReturnListener(GetDcdbDetailActivity getdcdbdetailactivity2)
    {
    	activity = getdcdbdetailactivity2;
    }
}
