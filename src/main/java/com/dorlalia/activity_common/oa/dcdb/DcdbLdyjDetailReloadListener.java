/*
 * Calls GetDcdbLdyjDetailActivity.setReturnAction on click, the same action the refresh listener
 * performs.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class DcdbLdyjDetailReloadListener implements android.view.View.OnClickListener
{
	final GetDcdbLdyjDetailActivity activity;
    @Override
	public final void onClick(View view)
    {
        activity.setReturnAction();
    }

    DcdbLdyjDetailReloadListener(GetDcdbLdyjDetailActivity activity)
    {
    	this.activity = activity;
    }
}
