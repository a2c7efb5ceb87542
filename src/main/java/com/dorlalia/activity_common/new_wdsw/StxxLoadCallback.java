/*
 * Selection listener for GetStxxActivity that ignores the item and reloads the activity's table
 * only when the reported flag is false; true does nothing.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 值为false时重新加载表格
 */
final class StxxLoadCallback implements SelectionCallback {

    final GetStxxActivity activity;

    StxxLoadCallback(GetStxxActivity getStxxActivity) {
        this.activity = getStxxActivity;
    }

    @Override
    public void onSelectionChanged(Object item, boolean value) {
        if (!value) {
            activity.reloadTable();
        }
    }
}
