/*
 * Dialog button handler for a WorkflowTransferHandler whose click takes no action of its own.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    final WorkflowTransferHandler owner;

    DismissListener(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
