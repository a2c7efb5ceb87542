/*
 * Empty OK handler for the empty-old-password alert; the button press closes the alert, and focus
 * was already moved to that field.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class ChangePasswordOldPwdDialogListener implements DialogInterface.OnClickListener {
    final ChangePasswordClickListener owner;

    ChangePasswordOldPwdDialogListener(final ChangePasswordClickListener owner) {
        this.owner = owner;
    }

    @Override public final void onClick(final DialogInterface arg0, final int arg1) {
    }
}
