/*
 * Click handler that calls the KingoActivity's onBackPressed, giving an on-screen control the same
 * effect as the system back key.
 */
package com.dorlalia.activity_common;

import android.view.View;

/**
 * 方法描述：KingoActivity 返回监听事件
 */    
final class KingoBackClickListener implements View.OnClickListener {

	private final KingoActivity activity;
	
	KingoBackClickListener(final KingoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
