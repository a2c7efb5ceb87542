/*
 * Closes a dialog when its button is pressed by cancelling it, without touching the Main_FA
 * activity it holds.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.DialogInterface;

/**
 * Cancel Listener
 */
final class MainFaCancelListener implements DialogInterface.OnClickListener {
    final Main_FA activity;

    MainFaCancelListener(Main_FA activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
