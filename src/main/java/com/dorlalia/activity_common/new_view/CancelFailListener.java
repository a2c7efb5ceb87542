/*
 * Dialog button listener whose click does nothing; it only holds the CancelAdjustClickHandler
 * passed to its constructor.
 */
package com.dorlalia.activity_common.new_view;

import android.content.DialogInterface;

final class CancelFailListener implements DialogInterface.OnClickListener {
    final CancelAdjustClickHandler owner;

    CancelFailListener(CancelAdjustClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
