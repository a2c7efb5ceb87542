/*
 * Closes the download activity on click, the same behaviour as BackClickListener, for whichever
 * view this listener is attached to.
 */
package com.dorlalia.activity_common.new_xnzy;

import android.view.View;

// 返回按钮：关闭下载页面
final class FinishClickListener implements View.OnClickListener {
    final DownLoadShareFileActivity activity;

    FinishClickListener(DownLoadShareFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
