/*
 * Dialog button handler on the version screen that ignores the button id and calls finishWithJump,
 * as the confirm and retry click listeners do.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class VersionDialogRetryListener implements DialogInterface.OnClickListener {

    final VersionChangeActivity owner;

    VersionDialogRetryListener(final VersionChangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        owner.finishWithJump();
    }
}
