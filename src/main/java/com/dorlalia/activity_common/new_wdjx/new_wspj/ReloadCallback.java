/*
 * Reacts to a selection change by calling the activity's applySelection, and skips that call when
 * the change is marked silent. The selected value itself is not used.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

/**
 * 评教结果查询（教师版）：value 改变时的回调。
 */
final class ReloadCallback implements com.dorlalia.activity_common.bean.SelectionCallback {
    final NetworkTeaPJTJCXActivity activity;

    ReloadCallback(NetworkTeaPJTJCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object value, boolean silent) {
        if (!silent) {
            activity.applySelection();
        }
    }
}
