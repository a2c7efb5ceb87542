/*
 * Save-button handler for the deptItem picker. It shows deptItem's name on deptButton and sets the
 * owner's step to 3. It then shows a LoadingDialog bound to the owner.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class DropDownSaveListener implements DialogInterface.OnClickListener {
    final DropDownDialogClickListener owner;

    DropDownSaveListener(DropDownDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.owner.deptButton.setText(owner.owner.deptItem
                .getName());

        // step is assigned before the loading dialog is created, so the owner already holds 3 when
        // the load begins.
        owner.owner.step = 3;
        owner.owner.dataLoader = new LoadingDialog(owner.owner.activity,
                owner.owner);
        owner.owner.dataLoader.showLoadingDialog();
    }
}
