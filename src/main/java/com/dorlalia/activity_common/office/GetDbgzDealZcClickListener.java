/*
 * Click handler that sets actionType to zc, then creates and shows a new LoadingDialog that
 * replaces any earlier one.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class GetDbgzDealZcClickListener implements View.OnClickListener{
	GetDbgzDealZcClickListener(GetDbgzDealActivity activity){
		this.activity = activity;
	}
	
	final GetDbgzDealActivity activity;

	@Override
	public void onClick(View v) {
		activity.actionType = "zc";
		activity.loadingDialog = new LoadingDialog(activity);
		activity.loadingDialog.showLoadingDialog();
	}
}
