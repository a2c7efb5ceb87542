/*
 * Closes the download activity when the back button on the completion page built by
 * DownLoadHandler is clicked.
 */
package com.dorlalia.activity_common.new_xnzy;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final DownLoadShareFileActivity activity;

    BackClickListener(DownLoadShareFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
