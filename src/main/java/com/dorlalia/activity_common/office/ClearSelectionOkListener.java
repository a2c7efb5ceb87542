/*
 * Dialog button handler for a WorkflowTransferHandler that discards every entry in the shared
 * selection map and then cancels the dialog.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class ClearSelectionOkListener implements DialogInterface.OnClickListener {
    final WorkflowTransferHandler owner;

    ClearSelectionOkListener(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.selectionMap.clear();
        dialog.cancel();
    }
}
