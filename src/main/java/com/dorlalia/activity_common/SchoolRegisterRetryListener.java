/*
 * Dialog button handler that calls SchoolRegister.returnToLogin and ignores which button id was
 * pressed.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class SchoolRegisterRetryListener implements DialogInterface.OnClickListener {
    final SchoolRegister owner;

    SchoolRegisterRetryListener(final SchoolRegister owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        owner.returnToLogin();
    }
}
