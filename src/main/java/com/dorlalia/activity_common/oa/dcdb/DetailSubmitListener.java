/*
 * Submit handler for the detail screen. It acts only for a view tagged "bt_tj": it sets the
 * activity's mode to "detail" and shows a new LoadingDialog kept in activity.worker.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

import java.lang.StringBuffer;

final class DetailSubmitListener implements android.view.View.OnClickListener
{
	final GetDcdbDetailActivity activity;
    @Override
	public final void onClick(View view)
    {
        // Prefixing "" turns a null tag into the text "null" rather than throwing, so such a view
        // is ignored.
        String s = "" + view.getTag();
        StringBuffer stringbuffer = new StringBuffer();
        if(s.trim().equals("bt_tj")){
        	stringbuffer.toString();
        	activity.mode = "detail";
        	activity.worker = new LoadingDialog(activity);
        	activity.worker.showLoadingDialog();
        }
    }

    DetailSubmitListener(GetDcdbDetailActivity getdcdbdetailactivity)
    {
    	activity = getdcdbdetailactivity;
    }
}
