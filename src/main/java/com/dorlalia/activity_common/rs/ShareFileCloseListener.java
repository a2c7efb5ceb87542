/*
 * Finishes the owning download activity on click, the same as ShareFileBackListener. Nothing else
 * is saved or cancelled here.
 */
package com.dorlalia.activity_common.rs;

import android.view.View;

/**
 * 关闭按钮点击响应类
 */
final class ShareFileCloseListener implements View.OnClickListener {
    /**
     * 父活动类
     */
    final DownLoadRsShareFileActivity activity;
    
    ShareFileCloseListener(DownLoadRsShareFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
