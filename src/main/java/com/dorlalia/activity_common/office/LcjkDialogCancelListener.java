/*
 * Dialog button handler for the back button of the delete confirmation. It only cancels the dialog
 * and leaves the selection untouched.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class LcjkDialogCancelListener  implements
android.content.DialogInterface.OnClickListener {
    @SuppressWarnings("unused")
    final LcjkActionClickListener activity;
    LcjkDialogCancelListener(LcjkActionClickListener activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
