/*
 * Click handler that makes the owning GetDcdbDetailActivity go back by calling its requestBack
 * method; it holds only that activity.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class DetailCloseListener implements android.view.View.OnClickListener
{
	final GetDcdbDetailActivity activity;
    @Override
	public final void onClick(View view)
    {
        activity.requestBack();
    }

    DetailCloseListener(GetDcdbDetailActivity getdcdbdetailactivity2)
    {
    	activity = getdcdbdetailactivity2;
    }
}
