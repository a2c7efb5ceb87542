/*
 * Callback for the personal screen's month dropdown: on each refresh it replaces the activity's
 * loader with a new LoadingDialog and shows it.
 */
package com.dorlalia.activity_common.rs.xafy;

import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.util.LoadingDialog;

final class RrkqLoadCallback implements RefreshCallback {
    final GetRrkqActivityXAFY activity;

    RrkqLoadCallback(GetRrkqActivityXAFY activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loader = new LoadingDialog(activity);
        activity.loader.showLoadingDialog();
    }

}
