/*
 * Negative-button handler for the picker built by SecondDropDownDialogClickListener; it cancels
 * that dialog without updating categoryButton or starting a load.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class SecondDropDownCancelListener implements DialogInterface.OnClickListener {
    final SecondDropDownDialogClickListener owner;

    SecondDropDownCancelListener(SecondDropDownDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
