package com.dorlalia.activity_common.new_swzl;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_swzl.uploadimage.GridViewHolder;

/***
 * 新增拾物图片列表长按监听器
 */
final class AddFindingGridLongClickListener implements
		AdapterView.OnItemLongClickListener {

	final AddFindingActivity activity;

	AddFindingGridLongClickListener(AddFindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		String s = AddFindingActivity.tag;
		AddFindingImageItem item = activity.imageItems.get(position);
		GridViewHolder holder = (GridViewHolder) view.getTag();
		if (!activity.uploadPending) {
			activity.uploadPending = true;
			activity.pictureGrid.setPadding(0, 30, 0, 50);
			activity.picSelectedCount.setVisibility(View.VISIBLE);
			activity.deleteButton.setVisibility(View.VISIBLE);
			holder.imageView.setImageResource(R.drawable.shape_bg_frame);
			holder.selectView.setVisibility(View.VISIBLE);
			activity.imageAdapter.selectPath(position + "");
			activity.selectedItems.add(item);
			activity.picSelectedCount.setText("选中1张图片");
			return true;
		}
		return false;
	}
}
