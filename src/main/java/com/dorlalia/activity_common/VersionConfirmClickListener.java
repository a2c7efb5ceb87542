/*
 * Click handler that only calls the owner's finishWithJump, the same call the retry listeners
 * make.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class VersionConfirmClickListener implements View.OnClickListener {

    final VersionChangeActivity owner;

    VersionConfirmClickListener(final VersionChangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        owner.finishWithJump();
    }
}
