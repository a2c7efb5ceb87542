/*
 * Handles the state dialog's button by rewriting the cached JSON's state to "1" and rebuilding the
 * screen from it. Only a return value of "1" triggers this.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;
import android.view.View;

final class GetDbgzDealStateDialogListener implements DialogInterface.OnClickListener {
	GetDbgzDealStateDialogListener(GetDbgzDealActivity activity){
		this.activity = activity;
	}
	
	final GetDbgzDealActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// set the state in the cached JSON to "1" and rebuild the view from it
		if("1".equals(activity.returnValue)){
			// String.replace swaps every exact occurrence of the pair. Any state other than "0" or
			// "-2" leaves the JSON unchanged, but the view is still rebuilt.
			if(activity.state.equals("0")){
				activity.dataJson = activity.dataJson.replace("\"state\":\"0\"", "\"state\":\"1\"");
			}
			else if(activity.state.equals("-2")){
				activity.dataJson = activity.dataJson.replace("\"state\":\"-2\"", "\"state\":\"1\"");
			}
			activity.formLayout.removeAllViews();
			View view = activity.buildView(activity.dataJson);
			activity.setContentView(view);
		}
	}
}
