/*
 * Resets the ZsyxBdCxdActivity view when the selection callback reports a deselection; callbacks
 * that report a selection do nothing.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class BdCxdNotifyListener implements SelectionCallback {
    final ZsyxBdCxdActivity activity;

    BdCxdNotifyListener(ZsyxBdCxdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object data, boolean isSelected) {
        if (!isSelected) {
            activity.resetView();
        }
    }
}
