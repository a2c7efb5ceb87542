package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

/**
 * Cancel button of the workflow submit dialog; it cancels the dialog and submits nothing.
 */
final class WorkflowSubmitCancelListener implements DialogInterface.OnClickListener {
    final WorkflowTransferHandler owner;

    WorkflowSubmitCancelListener(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
