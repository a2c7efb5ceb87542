/*
 * Bridges the RefreshCallback interface to a Cdzy_Jfxx_Activity, so each refresh request rebuilds
 * that activity's table by calling refreshTable.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.listener.RefreshCallback;

public final class CdzyJfxxCallback implements RefreshCallback {
    final Cdzy_Jfxx_Activity activity;

    public CdzyJfxxCallback(Cdzy_Jfxx_Activity cdzyActivity) {
        activity = cdzyActivity;
    }

    @Override
    public void onRefresh() {
        activity.refreshTable();
    }
}
