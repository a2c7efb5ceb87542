/*
 * Sends a click to GetDcdbLdyjListActivity.goBack, the same call the list reload listener makes.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class DcdbLdyjListRefreshListener implements android.view.View.OnClickListener
{
	final GetDcdbLdyjListActivity activity;
    @Override
	public final void onClick(View view)
    {
        activity.goBack();
    }

    DcdbLdyjListRefreshListener(GetDcdbLdyjListActivity activity)
    {
    	this.activity = activity;
    }
}
