/*
 * Positive-button listener for the under-construction dialog; its onClick does nothing, so
 * pressing only closes the dialog.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final LostAndFoundMenu menu;

    NoOpDialogClickListener(LostAndFoundMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
