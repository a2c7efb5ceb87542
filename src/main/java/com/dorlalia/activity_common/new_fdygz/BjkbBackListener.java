/*
 * Click handler for GetBjkbActivity that calls the activity's onBackPressed, so a tap acts like
 * the system back key.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.view.View;

final class BjkbBackListener implements View.OnClickListener {
 	final GetBjkbActivity activity;
 	
 	BjkbBackListener(GetBjkbActivity activity) {
 		this.activity = activity;
 	}
 	
 	// 返回上一级
 	@Override
 	public final void onClick(View v) {
 		activity.onBackPressed();	
 	}
        
}
