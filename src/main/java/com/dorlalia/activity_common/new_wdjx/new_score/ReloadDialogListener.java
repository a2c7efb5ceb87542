/*
 * When the success dialog's button is pressed, creates a LoadingDialog for the owning activity,
 * stores it in the activity's dataSource field and shows it.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class ReloadDialogListener
        implements DialogInterface.OnClickListener {
    final EnrollClickListener owner;

    ReloadDialogListener(EnrollClickListener lis) {
        owner = lis;
    }

    @Override
    public final void onClick(DialogInterface d, int idx) {
        // The activity is reached through the listener's adapter, whose owner is that activity.
        owner.parentAdapter.owner.dataSource = new LoadingDialog(
                owner.parentAdapter.owner);
        owner.parentAdapter.owner.dataSource.showLoadingDialog();
    }
}
