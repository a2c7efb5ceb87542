/*
 * Click handler that calls finish on the GetDbgzDealActivity it was constructed with.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class GetDbgzDealBackClickListener implements View.OnClickListener{
	GetDbgzDealBackClickListener(GetDbgzDealActivity activity){
		this.activity = activity;
	}
	
	final GetDbgzDealActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
