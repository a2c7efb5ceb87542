/*
 * Click handler that closes the DownLoadOsShareFileActivity it was built with by calling finish on
 * it.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class BackClickListener implements View.OnClickListener{
	BackClickListener(DownLoadOsShareFileActivity activity){
		this.activity = activity;
	}
	
	final DownLoadOsShareFileActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
