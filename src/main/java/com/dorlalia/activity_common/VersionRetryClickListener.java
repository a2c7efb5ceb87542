/*
 * Click handler that calls the owner's finishWithJump and nothing else, the same action as the
 * confirm button listener.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class VersionRetryClickListener implements View.OnClickListener {

    final VersionChangeActivity owner;

    VersionRetryClickListener(final VersionChangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        owner.finishWithJump();
    }
}
