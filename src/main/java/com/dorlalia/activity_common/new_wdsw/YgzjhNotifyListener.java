/*
 * Selection callback for GetFdyYgzjhActivity that rebuilds the list through setupList only when a
 * selection change reports that it has finished.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class YgzjhNotifyListener implements SelectionCallback {
    final GetFdyYgzjhActivity activity;

    YgzjhNotifyListener(GetFdyYgzjhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(Object query, boolean start) {
        // Calls with start true are ignored, so the list is not rebuilt while a change is still
        // starting.
        if (!start) {
            activity.setupList();
        }
    }
}
