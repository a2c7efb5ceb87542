/*
 * Deletes the photos selected on ZsyxLstdActivity: with none selected it only shows a toast;
 * otherwise it removes them from the adapter and image list, clears the selection, resets
 * uploading and hides the delete button.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;
import android.widget.Toast;

/**
 * 删除选中的照片并退出选择模式
 */
final class ZsyxLstdClickListener implements View.OnClickListener {
    final ZsyxLstdActivity activity;

    ZsyxLstdClickListener(ZsyxLstdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.items.isEmpty()) {
            Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both removals read items, so they must run before items is cleared; clearing first would
        // remove nothing.
        activity.imageAdapter.removeItems(activity.items);
        activity.images.removeAll(activity.items);
        activity.items.clear();
        activity.uploading = false;
        activity.deleteButton.setVisibility(View.GONE);
    }
}
