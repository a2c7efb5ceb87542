/*
 * Forwards each refresh callback to GetSztzhdcjActivity.onDataLoaded(), so a finished refresh runs
 * that activity's loaded-data handling.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.listener.RefreshCallback;

/**
 * 数据刷新回调
 */
public final class SztzhdcjActionListener implements RefreshCallback {

    final GetSztzhdcjActivity activity;

    public SztzhdcjActionListener(GetSztzhdcjActivity getSztzhdcjActivity) {
        this.activity = getSztzhdcjActivity;
    }

    @Override
    public void onRefresh() {
        activity.onDataLoaded();
    }
}
