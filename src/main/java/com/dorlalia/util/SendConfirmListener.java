/*
 * Dialog button listener that calls the stored callback's onRefresh on any click; unlike the
 * null-checking variant, a null callback throws.
 */
package com.dorlalia.util;

import android.content.DialogInterface;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class SendConfirmListener implements DialogInterface.OnClickListener {
    private final RefreshCallback callback;

    SendConfirmListener(RefreshCallback callback) {
        this.callback = callback;
    }

    public final void onClick(DialogInterface dialog, int which) {
        callback.onRefresh();
    }
}
