package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.listener.ActivityRefreshCallback;

/**
 * 数据刷新回调
 */
public final class SztzhdActionListener implements ActivityRefreshCallback {

    final GetSztzhdActivity activity;

    public SztzhdActionListener(GetSztzhdActivity getSztzhdActivity) {
        this.activity = getSztzhdActivity;
    }

    @Override
    public void onRefresh() {
        activity.onDataLoaded();
    }
}
