/*
 * Remembers the list item last selected on GetShareFileActivity and, on click, opens
 * DownLoadShareFileActivity with that item's fields as intent extras.
 */
package com.dorlalia.activity_common.new_xnzy;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

/**
 * 记录所选共享文件并打开下载页面
 */
public final class ShareFileDownloadListener implements
        android.view.View.OnClickListener, ItemSelectListener {
    final GetShareFileActivity activity;
    private ListItem item;

    public ShareFileDownloadListener(GetShareFileActivity getShareFileActivity) {
        this.activity = getShareFileActivity;
        // Starts with an empty ListItem, so a click before any selection still sends an intent
        // built from that empty item's values.
        this.item = new ListItem();
    }

    @Override
    public final void onItemSelected(ListItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        // Fields are remapped: subText becomes title, title becomes content, remark becomes
        // content2 (later used as the download file name), and detail becomes type.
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

        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
