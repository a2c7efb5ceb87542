/*
 * Selection callback for ZsyxCxdActivity that resets its table whenever an item is unchecked;
 * checking an item does nothing, and the item object is not used.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * Notify listener for ZsyxCxdActivity
 * Package-private listener class
 */
final class ZsyxCxdNotifyListener implements SelectionCallback {
    final ZsyxCxdActivity activity;

    ZsyxCxdNotifyListener(ZsyxCxdActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onSelectionChanged(Object pIChecked, boolean pIsChecked) {
        if (!pIsChecked) {
            activity.resetTable();
        }
    }
}
