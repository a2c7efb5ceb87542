/*
 * Refresh callback for TiaoKeActivity: onRefresh calls loadCourses, which rebuilds the table using
 * the search box's current text as the keyword.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import com.dorlalia.activity_common.listener.RefreshCallback;

public final class TiaoKeReloader implements RefreshCallback {
    final TiaoKeActivity activity;

    public TiaoKeReloader(TiaoKeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadCourses();

    }
}
