/*
 * Closes the owning download activity by calling finish() when the view is clicked.
 * ShareFileCloseListener has the same effect.
 */
package com.dorlalia.activity_common.rs;

import android.view.View;

/**
 * 点击后关闭活动的响应类
 */
final class ShareFileBackListener implements View.OnClickListener {
    /**
     * 父活动类
     */
    final DownLoadRsShareFileActivity activity;
    
    ShareFileBackListener(DownLoadRsShareFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
