/*
 * Clears the activity's table background to the transparent colour value 0, then calls the
 * activity's onComplete.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import com.dorlalia.activity_common.listener.RefreshCallback;

/**
 * 评价视图重置回调
 * 清除表格背景色并重新加载数据
 */
public final class PjViewResetCallback implements RefreshCallback {

    final NetworkTeaPJTJCXActivity activity;

    public PjViewResetCallback(NetworkTeaPJTJCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.table.setBackgroundColor(0);
        activity.onComplete();
    }
}
