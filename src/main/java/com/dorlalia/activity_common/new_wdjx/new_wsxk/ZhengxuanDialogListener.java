/*
 * Button handler for the class prompt shown by ZhengxuanItemClickListener. The body is empty, and
 * AlertDialog closes itself after the press.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.DialogInterface;

/**
 * 对话框监听器
 */
final class ZhengxuanDialogListener implements DialogInterface.OnClickListener {
    final ZhengxuanItemClickListener owner;

    ZhengxuanDialogListener(ZhengxuanItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
