/*
 * Dialog button listener that calls the stored callback's onRefresh on any click, whatever the
 * button; a null callback throws when clicked.
 */
package com.dorlalia.util;

import android.content.DialogInterface;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final RefreshCallback callback;

    DeleteConfirmListener(RefreshCallback callback) {
        this.callback = callback;
    }

    public final void onClick(DialogInterface dialog, int which) {
        callback.onRefresh();
    }
}
