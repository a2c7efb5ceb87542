/*
 * A long press on a photo enters selection mode: it sets uploading, shows the delete button and
 * selects the pressed photo the same way a tap would.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ImageEntry;
import com.dorlalia.activity_common.uploadimage.ViewHolder;

/**
 * 长按照片进入选择模式，显示删除按钮
 */
final class ImageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ZsyxLstdActivity activity;

    ImageItemLongClickListener(ZsyxLstdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Already in the mode, returning false leaves the event unconsumed and avoids adding the
        // item twice.
        if (activity.uploading) {
            return false;
        }
        activity.uploading = true;
        activity.deleteButton.setVisibility(View.VISIBLE);
        ImageEntry item = (ImageEntry) activity.images.get(position);
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.photo.setImageResource(R.drawable.shape_bg_frame);
        holder.selectMark.setVisibility(View.VISIBLE);
        activity.imageAdapter.select(position + "");
        activity.items.add(item);
        // Returning true consumes the long press that started the mode.
        return true;
    }
}
