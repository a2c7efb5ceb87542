/*
 * Submit handler for the detail screen. For a view tagged "bt_tj" it checks that selectButton
 * shows a submitter. If so, it sets activity.mode to "detail" and shows a LoadingDialog kept in
 * activity.worker. Otherwise it shows an alert titled "please choose a submitter".
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.util.LoadingDialog;

import java.lang.StringBuffer;

final class FhdbrSubmitListener implements android.view.View.OnClickListener
{
	final GetDcdbFhdbrDetailActivity activity;
    @Override
	public final void onClick(View view)
    {
        String s = "" + view.getTag();
        StringBuffer stringbuffer = new StringBuffer();
        if(s.trim().equals("bt_tj")){
        	
        	// Prefixing "" makes man a non-null String, so the decision rests on the empty-string
        	// test: blank button text leads to the alert.
        	String man = ""+activity.selectButton.getText();
        	if(man!=null && !man.equals("")){
            	activity.mode = "detail";
            	activity.worker = new LoadingDialog(activity);
            	activity.worker.showLoadingDialog();        	
        	}else{
        		// The alert's only button cancels it through FhdbrAlertListener, so no loading
        		// dialog starts on this path.
        		new AlertDialog.Builder(activity.context)
        		  .setTitle("请选择提交人")
        		  .setPositiveButton("返回",new FhdbrAlertListener(this))
        		  .show();
        	}
        }
    }

    FhdbrSubmitListener(GetDcdbFhdbrDetailActivity getdcdbfhdbrdetailactivity)
    {
    	activity = getdcdbfhdbrdetailactivity;
    }
}
