/*
 * Completes a successful password change when the user taps OK. It closes the alert, dismisses the
 * progress dialog if it is still shown, saves the new password into UserSession and finishes the
 * activity.
 */
package com.dorlalia.activity_common;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dorlalia.model.UserSession;

final class ChangePasswordSuccessDialogListener implements DialogInterface.OnClickListener {
    final ChangePasswordResponseListener owner;
    private final ProgressDialog progressDialog;

    ChangePasswordSuccessDialogListener(final ChangePasswordResponseListener owner, final ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        dialog.cancel();
        if (progressDialog.isShowing() && progressDialog != null) {
            progressDialog.dismiss();
        }

        // owner.owner reaches through the response listener to the UpdatePasswordActivity whose
        // newPassword was filled in on submit.
        UserSession.savePassword(owner.owner.newPassword);

        final boolean isStudent = UserSession.getUserType().equalsIgnoreCase("stu");
        owner.owner.finish();
    }
}
