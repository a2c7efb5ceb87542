/*
 * Negative-button handler for the picker built by DropDownDialogClickListener; it cancels that
 * dialog without updating deptButton or starting a load.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DropDownCancelListener implements DialogInterface.OnClickListener {
    final DropDownDialogClickListener owner;

    DropDownCancelListener(DropDownDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
