/*
 * Dialog button listener that calls the callback's onRefresh on any click, and does nothing if it
 * was built with a null callback.
 */
package com.dorlalia.util;

import android.content.DialogInterface;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class NullSafeClickListener implements DialogInterface.OnClickListener {
    private final RefreshCallback callback;

    NullSafeClickListener(RefreshCallback callback) {
        this.callback = callback;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onRefresh();
        }
    }
}
