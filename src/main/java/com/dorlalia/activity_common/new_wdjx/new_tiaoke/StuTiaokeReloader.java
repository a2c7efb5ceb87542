package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import com.dorlalia.activity_common.listener.ActivityRefreshCallback;

public final class StuTiaokeReloader implements ActivityRefreshCallback {
    final StuTiaokeInfoActivity activity;

    public StuTiaokeReloader(StuTiaokeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        activity.renderTable();
    }
}
