/*
 * Refresh callback for a StuTiaokeInfoActivity: each onRefresh call just asks the held activity to
 * run renderTable again.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import com.dorlalia.activity_common.listener.RefreshCallback;

public final class StuTiaokeReloader implements RefreshCallback {
    final StuTiaokeInfoActivity activity;

    public StuTiaokeReloader(StuTiaokeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.renderTable();
    }
}
