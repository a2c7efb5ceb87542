/*
 * Routes a click to GetDcdbLdyjDetailActivity.setReturnAction, the same call the reload listener
 * in this package makes.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class DcdbLdyjDetailRefreshListener implements android.view.View.OnClickListener
{
	final GetDcdbLdyjDetailActivity activity;
    @Override
	public final void onClick(View view)
    {
        activity.setReturnAction();
    }

    DcdbLdyjDetailRefreshListener(GetDcdbLdyjDetailActivity activity)
    {
    	this.activity = activity;
    }
}
