/*
 * Forwards a selector change to the activity's applySelection, except while the selector reports
 * it is initializing.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 完成回调 - 选择变化后刷新列表
 */
final class PjtjCompleteCallback implements SelectionCallback {

    final NetworkPJTJCXActivity activity;

    PjtjCompleteCallback(NetworkPJTJCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object selectedValue, boolean isInitializing) {
        if (!isInitializing) {
            activity.applySelection();
        }
    }
}
