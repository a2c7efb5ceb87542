/*
 * Confirms the picture selection in the copy activity. When items are pending it resets the count
 * label, and otherwise it asks the user to choose pictures.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;
import android.widget.Toast;

final class CopyAddFindingConfirmClickListener implements View.OnClickListener {

	final CopyOfAddFindingActivity activity;

	CopyAddFindingConfirmClickListener(CopyOfAddFindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.pendingItems.isEmpty()) {
			for (Object item : activity.pendingItems) {
			}
			// Only the label is reset here, and the pending items remain in the list.
			activity.selectedCountView.setText("选中0张图片");
			return;
		} else {
			Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show();
		}
	}
}
