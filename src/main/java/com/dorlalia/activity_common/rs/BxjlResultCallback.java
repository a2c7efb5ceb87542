/*
 * Redraws the owning activity's table through refreshTable() whenever a selection change reports
 * that nothing is checked. Checked states and the result object are ignored.
 */
package com.dorlalia.activity_common.rs;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 数据收集响应类
 */
final class BxjlResultCallback implements SelectionCallback {
    /**
     * 父容器
     */
    final GetBxjlActivity activity;
    
    BxjlResultCallback(GetBxjlActivity activity) {
        this.activity = activity;
    }

    /**
     * 未选中时刷新表格
     */
    @Override
    public final void onSelectionChanged(Object result, boolean hasChecked) {
        if(!hasChecked){
            activity.refreshTable();
        }
    }
}
