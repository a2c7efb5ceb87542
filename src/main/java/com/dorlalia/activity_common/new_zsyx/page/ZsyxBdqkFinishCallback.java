/*
 * Refresh callback that stores the ZsyxBdqkActivity it is built with, but does nothing when a
 * refresh arrives.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.dorlalia.activity_common.listener.RefreshCallback;

/**
 * Refresh callback for ZsyxBdqkActivity
 * Package-private refresh callback class
 */
final class ZsyxBdqkFinishCallback implements RefreshCallback {
    final ZsyxBdqkActivity activity;

    ZsyxBdqkFinishCallback(ZsyxBdqkActivity ctx) {
        this.activity = ctx;
    }

    /**
     * The body is empty, so calling onRefresh has no effect.
     */
    @Override
    public void onRefresh() {
    }
}
