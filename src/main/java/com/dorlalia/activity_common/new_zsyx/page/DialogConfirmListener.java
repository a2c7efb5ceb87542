/*
 * Closes the submit result dialog when its confirm button is pressed; confirming does nothing
 * else.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.DialogInterface;

/**
 * 提交结果对话框的确定按钮
 */
final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final ZsyxLstdActivity activity;

    DialogConfirmListener(ZsyxLstdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
