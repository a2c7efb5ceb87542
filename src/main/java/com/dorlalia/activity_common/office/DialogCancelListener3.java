package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DialogCancelListener3 implements DialogInterface.OnClickListener {
    final WorkflowTransferHandler owner;

    DialogCancelListener3(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
