/*
 * Cancel button handler for the transfer form dialog. It cancels the dialog without reading
 * anything typed into the form.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class LcjkDialogCloseListener  implements
android.content.DialogInterface.OnClickListener {
    @SuppressWarnings("unused")
    final LcjkActionClickListener activity;
    LcjkDialogCloseListener(LcjkActionClickListener activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
