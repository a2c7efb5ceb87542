/*
 * Selection callback for GetJfxxActivity that reloads the activity's list once a selection change
 * finishes, that is, when start is false.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class JfxxNotifyListener implements SelectionCallback {
    final GetJfxxActivity activity;

    JfxxNotifyListener(GetJfxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(Object query, boolean start) {
        String message = "notify" + start;
        if (!start) {
            activity.reloadList();
        }
    }
}
