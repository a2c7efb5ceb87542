/*
 * Dialog button listener keeping a SchoolRegister owner; its onClick body is empty, so no code
 * runs on a press.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class SchoolRegisterCancelListener implements DialogInterface.OnClickListener {
    final SchoolRegister owner;

    SchoolRegisterCancelListener(final SchoolRegister owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
    }
}
