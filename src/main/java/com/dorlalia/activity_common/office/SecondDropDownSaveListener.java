/*
 * Save-button handler for the categoryItem picker. It shows categoryItem's name on categoryButton
 * and sets the owner's step to 2. It then shows a LoadingDialog bound to the owner.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class SecondDropDownSaveListener implements DialogInterface.OnClickListener {
    final SecondDropDownDialogClickListener owner;

    SecondDropDownSaveListener(SecondDropDownDialogClickListener owner) {
        this.owner = owner;;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.owner.categoryButton
                .setText(owner.owner.categoryItem
                        .getName());

        // step is assigned before the loading dialog is created, so the owner already holds 2 when
        // the load begins, unlike the step 3 set by the other picker.
        owner.owner.step = 2;
        owner.owner.dataLoader = new LoadingDialog(owner.owner.activity,
                owner.owner);
        owner.owner.dataLoader.showLoadingDialog();
    }
}
