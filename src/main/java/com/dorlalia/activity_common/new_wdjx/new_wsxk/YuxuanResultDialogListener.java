/*
 * Button handler for the result dialog shown by YuxuanResultSubmitListener. The body is empty, and
 * AlertDialog closes itself after the press.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.DialogInterface;

/**
 * 结果对话框按钮监听器
 */
final class YuxuanResultDialogListener implements DialogInterface.OnClickListener {
    final YuxuanResultSubmitListener owner;

    YuxuanResultDialogListener(YuxuanResultSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
