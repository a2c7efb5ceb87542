/*
 * Handles the OK button of the alert raised by a failed password-change request. It cancels the
 * alert, then dismisses the progress dialog passed from the error listener if it is still visible,
 * and keeps the screen open.
 */
package com.dorlalia.activity_common;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class ChangePasswordErrorDialogOkListener implements DialogInterface.OnClickListener {
    final ChangePasswordErrorListener owner;
    private final ProgressDialog progressDialog;

    ChangePasswordErrorDialogOkListener(final ChangePasswordErrorListener owner, final ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        dialog.cancel();
        if (progressDialog.isShowing() && progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
