/*
 * Rebuilds GetFdyZxjActivity's student list through showStudentList once a selection change
 * reports that it has finished.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class ZxjNotifyListener implements SelectionCallback {
    final GetFdyZxjActivity activity;

    ZxjNotifyListener(GetFdyZxjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(Object query, boolean start) {
        String tag = GetFdyZxjActivity.logTag;
        String message = "notify" + start;
        // Only the notification with start false triggers the rebuild, so nothing is rebuilt while
        // a change is beginning.
        if (!start) {
            activity.showStudentList();
        }
    }
}
