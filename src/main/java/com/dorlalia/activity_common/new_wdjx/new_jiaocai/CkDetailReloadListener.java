/*
 * Refresh callback for JiaoCaiCkDetailActivity that clears the table's background colour and then
 * asks the activity to reload its courses.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.listener.RefreshCallback;

public final class CkDetailReloadListener
        implements RefreshCallback {

    public CkDetailReloadListener(JiaoCaiCkDetailActivity jiaocaickdetailactivity) {
        activity = jiaocaickdetailactivity;
    }

    @Override
    public final void onRefresh() {
        // Color.alpha(0) is 0, so the background becomes fully transparent before the reload.
        activity.tableLayout.setBackgroundColor(android.graphics.Color.alpha(0));
        activity.loadCourses();
    }

    final JiaoCaiCkDetailActivity activity;
}
