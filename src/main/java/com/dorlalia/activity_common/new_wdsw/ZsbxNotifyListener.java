/*
 * Selection callback for GetFdyZsbxActivity that runs the activity's student query once a
 * selection change finishes, that is, when start is false.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class ZsbxNotifyListener implements SelectionCallback {
    final GetFdyZsbxActivity activity;

    ZsbxNotifyListener(GetFdyZsbxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(Object query, boolean start) {
        String message = "notify" + start;
        if (!start) {
            activity.queryStudents();
        }
    }
}
