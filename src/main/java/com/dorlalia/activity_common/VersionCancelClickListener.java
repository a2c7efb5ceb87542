/*
 * Click handler on the version screen that delegates to VersionChangeActivity.checkVersion and
 * does nothing else itself.
 */
package com.dorlalia.activity_common;

import android.view.View;

final class VersionCancelClickListener implements View.OnClickListener {

    final VersionChangeActivity owner;

    VersionCancelClickListener(final VersionChangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        owner.checkVersion();
    }
}
