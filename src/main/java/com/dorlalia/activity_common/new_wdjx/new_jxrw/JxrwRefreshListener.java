package com.dorlalia.activity_common.new_wdjx.new_jxrw;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * Reloads the activity's course list through loadCourseList when a selection change arrives with
 * notify set to false; a change with notify true does nothing.
 */
final class JxrwRefreshListener implements SelectionCallback {
    final JxrwActivity activity;

    JxrwRefreshListener(JxrwActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object value, boolean notify) {
        String TAG = JxrwActivity.logTag;
        String state = "notify" + notify;
        if (!notify) {
            activity.loadCourseList();
        }
    }
}
