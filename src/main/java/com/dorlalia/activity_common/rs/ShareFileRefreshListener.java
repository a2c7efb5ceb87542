/*
 * Restarts the download on click by passing the owning activity to the static
 * DownLoadRsShareFileActivity.startDownload(). The listener holds no state besides that activity.
 */
package com.dorlalia.activity_common.rs;

import android.view.View;

/**
 * 刷新按钮点击响应类
 */
final class ShareFileRefreshListener implements View.OnClickListener {
    /**
     * 父活动类
     */
    final DownLoadRsShareFileActivity activity;
    
    ShareFileRefreshListener(DownLoadRsShareFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DownLoadRsShareFileActivity.startDownload(activity);
    }
}
