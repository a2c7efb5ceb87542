/*
 * Dialog button handler for the course detail screen: a click cancels the dialog it belongs to,
 * whatever button index is passed.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.content.DialogInterface;

/**
 * @description 对话框按钮点击事件监听器, 关闭对话框
 */
final class CourseDetailNegativeListener implements DialogInterface.OnClickListener {

    final CourseDetailActivity activity;

    CourseDetailNegativeListener(CourseDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
