/*
 * Opens DownLoadShareFileActivity for the row tapped in the search activity's list. It uses the
 * same extras and field mapping as the other share-file listeners.
 */
package com.dorlalia.activity_common.new_xnzy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

final class ShareFileItemClickListener implements AdapterView.OnItemClickListener {
    final SerachShareFileActivity activity;

    ShareFileItemClickListener(SerachShareFileActivity serachShareFileActivity) {
        this.activity = serachShareFileActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position,
            long rowId) {
        // The row is looked up by position in listView, so the adapter's items must be ListItem
        // objects or this cast fails.
        ListItem item = (ListItem) (activity.listView.getItemAtPosition(position));

        String id = item.getKey();
        String title = item.getSubText();
        String content = item.getTitle();
        String content2 = item.getRemark();
        String type = item.getDetail();

        Intent intent = new Intent(activity, DownLoadShareFileActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("content2", content2);
        intent.putExtra("type", type);

        // Once the download page starts, id becomes the download path value and content2 the file
        // name.
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
