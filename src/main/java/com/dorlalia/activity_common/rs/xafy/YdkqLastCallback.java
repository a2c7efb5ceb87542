/*
 * Callback for the monthly screen's month dropdown: it sets mode to "last" so the next fetch
 * queries attendance for the chosen person, then replaces the loader with a new LoadingDialog and
 * shows it.
 */
package com.dorlalia.activity_common.rs.xafy;

import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.util.LoadingDialog;

final class YdkqLastCallback implements RefreshCallback {
    final GetYdkqActivityXAFY activity;

    YdkqLastCallback(GetYdkqActivityXAFY activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
    	activity.mode  = "last";
        activity.loader = new LoadingDialog(activity);
        activity.loader.showLoadingDialog();
    }


}
