/*
 * Toggles a grid picture's selection in the copy activity while selection mode is on. It keeps the
 * cell's frame and check views, the adapter's selected positions and the activity's pending list
 * in step, then refreshes the count label.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_swzl.uploadimage.GridViewHolder;

final class CopyAddFindingGridClickListener implements AdapterView.OnItemClickListener {

	final CopyOfAddFindingActivity activity;

	CopyAddFindingGridClickListener(CopyOfAddFindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String tag = CopyOfAddFindingActivity.tag;
		CopyAddFindingImageItem item = (CopyAddFindingImageItem) activity.items
				.get(position);
		GridViewHolder holder = (GridViewHolder) view.getTag();
		// Taps are ignored until a long press has turned on selection mode by setting published.
		if (activity.published) {
			// Membership uses the item's path equality, so tapping a picture that is already
			// pending deselects it.
			if (!activity.pendingItems.contains(item)) {
				holder.imageView.setImageResource(R.drawable.shape_bg_frame);
				holder.selectView.setVisibility(View.VISIBLE);
				// The adapter keys selection by the position as a string, so position 3 becomes
				// "3".
				activity.imageAdapter.selectPath(position + "");
				activity.pendingItems.add(item);
			} else {
				holder.imageView.setImageDrawable(null);
				holder.selectView.setVisibility(View.GONE);
				activity.imageAdapter.deselectPath(position + "");
				activity.pendingItems.remove(item);
			}
			// For example, after two pictures are selected the label shows the count 2.
			activity.selectedCountView.setText("选中" + activity.pendingItems.size()
					+ "张图片");
		}
	}
}
