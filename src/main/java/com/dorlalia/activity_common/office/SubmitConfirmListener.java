/*
 * Confirm-button handler that prepares and starts the submit load on a WorkflowTransferHandler.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class SubmitConfirmListener implements DialogInterface.OnClickListener {
    final WorkflowTransferHandler owner;

    SubmitConfirmListener(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The order matters: the isSuccessTJ flag and the stored persons are in place before step
        // becomes 100 and the LoadingDialog bound to the owner is shown.
        owner.activity.getParamMap().put(
                "isSuccessTJ", "1");
        WorkflowTransferHandler.storeSelectedPersons(owner);
        owner.step = 100;
        owner.dataLoader = new LoadingDialog(owner.activity,
                owner);
        owner.dataLoader.showLoadingDialog();
    }
}
