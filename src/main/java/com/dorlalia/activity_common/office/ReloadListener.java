/*
 * Dialog button handler that hands control to the WorkflowTransferHandler's confirmSubmit when its
 * button is pressed.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class ReloadListener implements DialogInterface.OnClickListener {
    final WorkflowTransferHandler owner;

    ReloadListener(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.confirmSubmit();
    }
}
