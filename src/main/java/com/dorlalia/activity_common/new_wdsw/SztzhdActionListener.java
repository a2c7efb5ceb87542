/*
 * Forwards each refresh callback to GetSztzhdActivity.onDataLoaded(), so a finished refresh runs
 * the activity's loaded-data handling.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.listener.RefreshCallback;

/**
 * 数据刷新回调
 */
public final class SztzhdActionListener implements RefreshCallback {

    final GetSztzhdActivity activity;

    public SztzhdActionListener(GetSztzhdActivity getSztzhdActivity) {
        this.activity = getSztzhdActivity;
    }

    @Override
    public void onRefresh() {
        activity.onDataLoaded();
    }
}
