/*
 * Confirms image removal on the add-finding screen by deleting the selected pictures from its
 * adapter, or prompting the user when none are selected.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;
import android.widget.Toast;

final class PicSelectConfirmListener implements View.OnClickListener{
	final AddFindingActivity activity;

	PicSelectConfirmListener(AddFindingActivity addFindingActivity){
		this.activity = addFindingActivity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.selectedItems.isEmpty()) {
			for (Object object: activity.selectedItems) {
			}
			// After the removal, the counter text is reset to show zero selected pictures.
			activity.imageAdapter.removeItems(activity.selectedItems);
			activity.picSelectedCount.setText("选中"+0+"张图片");
			return;
		} else {
			// An empty selection only shows a short toast and changes nothing.
			Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
