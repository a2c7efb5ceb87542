/*
 * Reacts to a selection change on the attendance screen. When nothing is checked, it starts a
 * reload through a new BmkqLoadCallback bound to the same activity.
 */
package com.dorlalia.activity_common.rs;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 数据收集响应类
 */
final class BmkqResultCallback implements SelectionCallback {
    /**
     * 父容器
     */
    final GetBmkqActivity activity;
    
    BmkqResultCallback(GetBmkqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object result, boolean hasChecked) {
        // A checked state does nothing, and the result object is never read.
        if(!hasChecked){
            new BmkqLoadCallback(activity).onRefresh();
        }
    }
}
