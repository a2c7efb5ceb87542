/*
 * Dialog button handler with an empty onClick, so pressing that button triggers no work in the
 * detail activity.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.content.DialogInterface;

/**
 * 对话框按钮点击监听器，不做任何处理
 */
final class JspjNeutralDialogListener implements DialogInterface.OnClickListener {

    final JspjDetailActivity activity;

    JspjNeutralDialogListener(JspjDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) { }
}
