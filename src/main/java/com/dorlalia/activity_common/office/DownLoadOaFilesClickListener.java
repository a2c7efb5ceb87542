/*
 * Click handler that passes the held DownLoadOaFilesActivity to that class's static startDownload,
 * so a click on any view it is attached to runs it.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class DownLoadOaFilesClickListener implements View.OnClickListener {
	DownLoadOaFilesClickListener(DownLoadOaFilesActivity activity){
		this.activity = activity;
	}
	
	final DownLoadOaFilesActivity activity;

	@Override
	public void onClick(View v) {
		DownLoadOaFilesActivity.startDownload(activity);
	}
}
