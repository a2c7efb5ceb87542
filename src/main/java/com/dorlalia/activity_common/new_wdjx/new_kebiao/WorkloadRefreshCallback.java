/*
 * Selection callback that reloads the workload table on every change except the initial one, so
 * setting up a selector does not trigger a load.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * @description 只在非初始化时刷新工作量详情表
 */
final class WorkloadRefreshCallback implements SelectionCallback {

    final WorkloadSearchActivity activity;

    WorkloadRefreshCallback(WorkloadSearchActivity workloadSearchActivity) {
        this.activity = workloadSearchActivity;
    }

    @Override
    public final void onSelectionChanged(Object select, boolean isInitialize) {
        if (!isInitialize) {
            this.activity.reloadTable();
        }
    }
}
