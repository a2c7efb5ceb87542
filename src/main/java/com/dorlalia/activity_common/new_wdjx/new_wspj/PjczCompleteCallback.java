/*
 * Reacts to a selector change by calling resetTable on the activity, skipping it while the
 * selector reports it is still initializing.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 完成回调 - 选择变化后刷新表格
 */
final class PjczCompleteCallback implements SelectionCallback {

    final NetworkPJCZActivity activity;

    PjczCompleteCallback(NetworkPJCZActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object selectedValue, boolean isInitializing) {
        if (!isInitializing) {
            activity.resetTable();
        }
    }
}
