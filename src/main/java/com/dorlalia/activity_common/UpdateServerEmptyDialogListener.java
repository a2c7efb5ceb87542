/*
 * Empty OK handler for the "name and address required" alert from the save listener; the alert
 * closes on the press and the form keeps its input.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class UpdateServerEmptyDialogListener implements DialogInterface.OnClickListener {
    final UpdateServerSaveClickListener owner;

    UpdateServerEmptyDialogListener(final UpdateServerSaveClickListener owner) {
        this.owner = owner;
    }

    @Override public final void onClick(final DialogInterface arg0, final int arg1) {
    }
}
