/*
 * Dialog button handler for JiaoCaiPJTJCXActivity whose onClick body is empty, so a press runs no
 * code of its own here.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.content.DialogInterface;

final class PjtjDialogClickListener implements DialogInterface.OnClickListener {
    final JiaoCaiPJTJCXActivity activity;

    PjtjDialogClickListener(JiaoCaiPJTJCXActivity jiaocaipjtjcxactivity) {
        activity = jiaocaipjtjcxactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
