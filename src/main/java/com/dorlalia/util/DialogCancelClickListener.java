/*
 * Reusable dialog button listener that cancels whatever dialog invoked it; it keeps no state.
 */
package com.dorlalia.util;

import android.content.DialogInterface;

/**
 * 取消对话框的监听器
 */
final class DialogCancelClickListener implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
