/*
 * Connects the RefreshCallback interface to GetFdyYgzjhActivity, so each refresh request rebuilds
 * the activity's list through setupList.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class YgzjhCallback implements RefreshCallback {
    final GetFdyYgzjhActivity activity;

    YgzjhCallback(GetFdyYgzjhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.setupList();
    }
}
