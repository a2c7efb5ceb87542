/*
 * Click handler that calls the static startDownload for the held DownLoadOsShareFileActivity, so
 * each click on the attached view runs it again.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class DownLoadOsShareFileReloadListener implements View.OnClickListener{
	DownLoadOsShareFileReloadListener(DownLoadOsShareFileActivity activity){
		this.activity = activity;
	}
	
	final DownLoadOsShareFileActivity activity;

	@Override
	public void onClick(View v) {
		DownLoadOsShareFileActivity.startDownload(activity);
	}
}
