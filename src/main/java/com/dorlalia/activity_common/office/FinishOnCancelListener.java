/*
 * Dialog button handler that cancels the dialog and then finishes the owning activity, closing the
 * screen behind it.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnClickListener {
    final WorkflowTransferHandler owner;

    FinishOnCancelListener(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        owner.activity.finish();
    }
}
