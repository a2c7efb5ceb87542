/*
 * Reloads the search results when the selection changes, but only if notify is false. A callback
 * with notify true does nothing, and the selected value is ignored.
 */
package com.dorlalia.activity_common.new_xnzy;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class ShareFileRefreshListener implements SelectionCallback {
    final SerachShareFileActivity activity;

    ShareFileRefreshListener(SerachShareFileActivity serachShareFileActivity) {
        this.activity = serachShareFileActivity;
    }

    @Override
    public final void onSelectionChanged(Object selected, boolean notify) {
        String msg = "notify" + notify;
        if (notify == false) {
            activity.startLoading();
        }
    }
}
