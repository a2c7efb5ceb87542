/*
 * Dialog button handler that does nothing, so pressing the button just dismisses the dialog.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.content.DialogInterface;

final class NoOpDialogListener
        implements DialogInterface.OnClickListener {
    final EnrollClickListener owner;

    NoOpDialogListener(EnrollClickListener lis) {
        owner = lis;
    }

    @Override
    public final void onClick(DialogInterface d, int idx) {

    }
}
