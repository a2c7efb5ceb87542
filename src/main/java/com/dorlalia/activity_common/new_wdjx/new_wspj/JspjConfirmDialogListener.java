/*
 * Dialog button handler that leaves the detail screen by calling returnToList on the
 * JspjDetailActivity it was built with.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.content.DialogInterface;

/**
 * 对话框按钮点击监听器，点击后返回列表
 */
final class JspjConfirmDialogListener implements DialogInterface.OnClickListener {

    final JspjDetailActivity activity;

    JspjConfirmDialogListener(JspjDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.returnToList();
    }
}
