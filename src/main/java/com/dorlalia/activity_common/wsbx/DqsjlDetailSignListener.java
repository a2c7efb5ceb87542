/*
 * Click handler that creates a LoadingDialog for its detail activity, stores it in the activity's
 * task field and shows it. Each click replaces that field.
 */
package com.dorlalia.activity_common.wsbx;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class DqsjlDetailSignListener implements android.view.View.OnClickListener {
    final GetDqsjlDetailActivity activity;

 DqsjlDetailSignListener(GetDqsjlDetailActivity getdqsjldetailactivity) {
     this.activity = getdqsjldetailactivity;
    }

    @Override
    public final void onClick(View view) {
    	this.activity.task = new LoadingDialog(this.activity);
    	this.activity.task.showLoadingDialog();
    }
}
