/*
 * Opens the system picker for images in external media storage; the chosen image returns to the
 * activity's onActivityResult under request code 2, which that handler must match.
 */
package com.dorlalia.activity_common.new_swzl;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 打开相册监听器
 * 
 */
final class AddFindingGalleryClickListener implements View.OnClickListener {

	final AddFindingActivity activity;

	AddFindingGalleryClickListener(AddFindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 2);
	}
}
