/*
 * Dialog button listener whose onClick does nothing; it only holds the LoadingDialog it was
 * created for.
 */
package com.dorlalia.util;

import android.content.DialogInterface;

/**
 * 点击无操作的监听器
 */
final class ClickNoOpListener implements DialogInterface.OnClickListener {
    final LoadingDialog owner;


    ClickNoOpListener(LoadingDialog owner) {
        this.owner=owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // 什么都不做
    }
}
