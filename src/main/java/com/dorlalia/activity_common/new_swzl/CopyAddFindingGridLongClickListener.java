/*
 * A long press on a grid picture enters selection mode in the copy activity. It shows the count
 * label and delete button, pads the grid, and marks the pressed picture as the first pending item.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_swzl.uploadimage.GridViewHolder;

final class CopyAddFindingGridLongClickListener implements
		AdapterView.OnItemLongClickListener {

	final CopyOfAddFindingActivity activity;

	CopyAddFindingGridLongClickListener(CopyOfAddFindingActivity activity){
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		String tag = CopyOfAddFindingActivity.tag;
		CopyAddFindingImageItem item = (CopyAddFindingImageItem) activity.items
				.get(position);
		GridViewHolder holder = (GridViewHolder) view.getTag();
		// Only the first long press acts, and returning true consumes it. Once selection mode is
		// on, false is returned and the press falls through.
		if (!activity.published) {
			activity.published = true;
			activity.pictureGrid.setPadding(0, 50, 0, 50);
			activity.selectedCountView.setVisibility(View.VISIBLE);
			activity.deleteButton.setVisibility(View.VISIBLE);
			holder.imageView.setImageResource(R.drawable.shape_bg_frame);
			holder.selectView.setVisibility(View.VISIBLE);
			// Selection is keyed by the position string, the same way the tap listener toggles it.
			activity.imageAdapter.selectPath(position + "");
			activity.pendingItems.add(item);
			activity.selectedCountView.setText("选中1张图片");
			return true;
		}
		return false;
	}
}
