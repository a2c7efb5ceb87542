/*
 * Callback for the person spinner: a normal selection sets mode to "last" and opens a new loading
 * dialog, so only the attendance table reloads, while a long click does nothing.
 */
package com.dorlalia.activity_common.rs.xafy;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.util.LoadingDialog;

final class YdkqLastListener implements SelectionCallback {
    final GetYdkqActivityXAFY activity;

    YdkqLastListener(GetYdkqActivityXAFY activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object gridData, boolean isLongClick) {
        if (!isLongClick) {
            activity.mode = "last";
            activity.loader = new LoadingDialog(activity);
            activity.loader.showLoadingDialog();
        }
    }

}
