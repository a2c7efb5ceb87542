/*
 * Routes a click to GetDcdbLdyjListActivity.goBack, matching the list refresh listener.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class DcdbLdyjListReloadListener implements android.view.View.OnClickListener
{
	final GetDcdbLdyjListActivity activity;
    @Override
	public final void onClick(View view)
    {
        activity.goBack();
    }

    DcdbLdyjListReloadListener(GetDcdbLdyjListActivity activity)
    {
    	this.activity = activity;
    }
}
