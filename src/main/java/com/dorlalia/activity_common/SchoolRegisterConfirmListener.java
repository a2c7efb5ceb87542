/*
 * Dialog button listener bound to a SchoolRegister owner; onClick is empty and ignores the dialog
 * and button id.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class SchoolRegisterConfirmListener implements DialogInterface.OnClickListener {
    final SchoolRegister owner;

    SchoolRegisterConfirmListener(final SchoolRegister owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
    }
}
