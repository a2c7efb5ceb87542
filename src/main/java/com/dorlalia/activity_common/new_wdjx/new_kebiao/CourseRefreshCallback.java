/*
 * Reloads the activity's course table when a selection callback reports include as false; calls
 * with include true change nothing.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class CourseRefreshCallback implements SelectionCallback {

    final WeekCourseActivity_New activity;

    CourseRefreshCallback(WeekCourseActivity_New activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object result, boolean include) {
        if (!include) {
            activity.loadCourses();
        }
    }

}
