/*
 * Dialog button handler that sends the user from Main_FA to LoginActivity: it cancels the dialog,
 * starts the login screen and finishes Main_FA.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.DialogInterface;
import android.content.Intent;

import com.dorlalia.activity_common.LoginActivity;

/**
 * Login Listener
 */
final class MainFaLoginListener implements DialogInterface.OnClickListener {
    final Main_FA activity;

    MainFaLoginListener(Main_FA activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent getActivity = new Intent();
        getActivity.setClass(activity.context, LoginActivity.class);
        activity.startActivity(getActivity);
        // Finishing Main_FA after starting login removes it from the back stack, so pressing back
        // on the login screen does not return here.
        activity.finish();
    }
}
