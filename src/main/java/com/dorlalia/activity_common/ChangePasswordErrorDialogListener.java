/*
 * Handles the OK button of the alert shown when a password-change reply cannot be read. It closes
 * the alert, then dismisses the shared progress dialog if it is still showing, and leaves the
 * screen open.
 */
package com.dorlalia.activity_common;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class ChangePasswordErrorDialogListener implements DialogInterface.OnClickListener {
    final ChangePasswordResponseListener owner;
    private final ProgressDialog progressDialog;

    ChangePasswordErrorDialogListener(final ChangePasswordResponseListener owner, final ProgressDialog progressDialog) {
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
