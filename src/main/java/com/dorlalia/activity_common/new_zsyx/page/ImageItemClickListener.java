/*
 * In photo selection mode, tapping a photo toggles its selection, keeping the item view, the
 * adapter's selection keys and the activity's items list in agreement.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ImageEntry;
import com.dorlalia.activity_common.uploadimage.ViewHolder;

/**
 * 选择模式下点选/取消照片
 */
final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final ZsyxLstdActivity activity;

    ImageItemClickListener(ZsyxLstdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // uploading serves as the selection-mode flag, which a long press sets; outside that mode
        // taps are ignored.
        if (!activity.uploading) {
            return;
        }
        ImageEntry item = (ImageEntry) activity.images.get(position);
        ViewHolder holder = (ViewHolder) view.getTag();
        // Membership in items decides the direction; the adapter is keyed by position as text,
        // e.g. position 3 gives "3".
        if (!activity.items.contains(item)) {
            holder.photo.setImageResource(R.drawable.shape_bg_frame);
            holder.selectMark.setVisibility(View.VISIBLE);
            activity.imageAdapter.select(position + "");
            activity.items.add(item);
        } else {
            holder.photo.setImageDrawable(null);
            holder.selectMark.setVisibility(View.GONE);
            activity.imageAdapter.deselect(position + "");
            activity.items.remove(item);
        }
    }
}
