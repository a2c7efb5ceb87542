/*
 * Keeps the selected search result in the search activity's selected fields rather than in this
 * listener. On click it sends those fields as extras to DownLoadShareFileActivity.
 */
package com.dorlalia.activity_common.new_xnzy;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

/**
 * 记录搜索页面所选条目并打开下载页面
 */
public final class ShareFileSelectListener implements
        android.view.View.OnClickListener, ItemSelectListener {
    final SerachShareFileActivity activity;

    public ShareFileSelectListener(SerachShareFileActivity serachShareFileActivity) {
        this.activity = serachShareFileActivity;
    }

    @Override
    public final void onItemSelected(ListItem item) {
        // Because the values live on the activity, a click before any selection sends whatever
        // those fields already hold.
        activity.selectedId = item.getKey();
        activity.selectedTitle = item.getSubText();
        activity.selectedContent = item.getTitle();
        activity.selectedContent2 = item.getRemark();
        activity.selectedType = item.getDetail();
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent(activity, DownLoadShareFileActivity.class);
        // The extras use the same keys that DownLoadHandler and StartDownloadListener read back.
        intent.putExtra("id", activity.selectedId);
        intent.putExtra("title", activity.selectedTitle);
        intent.putExtra("content", activity.selectedContent);
        intent.putExtra("content2", activity.selectedContent2);
        intent.putExtra("type", activity.selectedType);
        AppUtils2.openActivityOrAlert(activity, intent);
    }

}
