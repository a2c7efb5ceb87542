/*
 * Dialog button handler bound to a TransferOkListener whose click takes no action of its own.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class AlertOkListener implements DialogInterface.OnClickListener {
    final TransferOkListener owner;

    AlertOkListener(TransferOkListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
