/*
 * Selection listener for GetSztzhdActivity that ignores the item and reloads the activity's table
 * only when the reported flag is false; true does nothing.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 值为false时重新加载表格
 */
final class SztzhdLoadCallback implements SelectionCallback {

    final GetSztzhdActivity activity;

    SztzhdLoadCallback(GetSztzhdActivity getSztzhdActivity) {
        this.activity = getSztzhdActivity;
    }

    @Override
    public void onSelectionChanged(Object item, boolean value) {
        if (!value) {
           activity.reloadTable();
        }
    }
}
