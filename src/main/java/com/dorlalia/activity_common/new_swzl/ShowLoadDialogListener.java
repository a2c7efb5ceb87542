/*
 * Opens a loading dialog for the finding-detail screen whenever the bound view is clicked.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class ShowLoadDialogListener implements View.OnClickListener{
	final GetMyFindingDetailActivity activity;

	ShowLoadDialogListener(GetMyFindingDetailActivity getMyFindingDetailActivity){
		this.activity = getMyFindingDetailActivity;
	}
	@Override
	public final void onClick(View v){
		// Each click makes a new dialog with the one-argument constructor and stores it on the
		// activity, replacing any earlier one.
		activity.dataLoader = new LoadingDialog(activity);
		activity.dataLoader.showLoadingDialog();

	}
}
