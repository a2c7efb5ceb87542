/*
 * Starts the camera capture screen on click, so the owning activity receives the photo through its
 * activity result.
 */
package com.dorlalia.activity_common.new_swzl;

import android.content.Intent;
import android.view.View;

/**
 * 打开照相机监听器
 * 
 */
final class AddFindingCameraClickListener implements View.OnClickListener {

	final AddFindingActivity activity;

	AddFindingCameraClickListener(AddFindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// Request code 1 is the value the activity's onActivityResult sees for this capture.
		activity.startActivityForResult(intent, 1);
	}
}
