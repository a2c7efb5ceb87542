/*
 * Dialog button listener holding an UpdatePasswordActivity owner; onClick has an empty body, so a
 * press performs no work here.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class ChangePasswordNoticeListener implements DialogInterface.OnClickListener {

    final UpdatePasswordActivity owner;

    ChangePasswordNoticeListener(final UpdatePasswordActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
    }
}
