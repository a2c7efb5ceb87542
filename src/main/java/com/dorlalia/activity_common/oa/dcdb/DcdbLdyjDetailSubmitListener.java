/*
 * Starts the detail submit only for views tagged "bt_tj": it sets the activity's action to
 * "detail" and shows a new loading dialog.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class DcdbLdyjDetailSubmitListener implements android.view.View.OnClickListener
{
	final GetDcdbLdyjDetailActivity activity;
    @Override
	public final void onClick(View view)
    {
        // Concatenating with "" turns a null tag into "null", so untagged views are ignored
        // instead of failing; spaces are trimmed before the compare.
        String s = "" + view.getTag();
        if(s.trim().equals("bt_tj")){
        	activity.action = "detail";
        	activity.loader = new LoadingDialog(activity);
        	activity.loader.showLoadingDialog();
        }
    }

    DcdbLdyjDetailSubmitListener(GetDcdbLdyjDetailActivity activity)
    {
    	this.activity = activity;
    }
}
