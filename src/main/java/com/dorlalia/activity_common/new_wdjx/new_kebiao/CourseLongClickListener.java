/*
 * Consumes long presses on course views: returning true marks the event handled, so no context
 * menu or click follows it.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;

final class CourseLongClickListener implements View.OnLongClickListener {

    final CourseTableFiller filler;

    CourseLongClickListener(CourseTableFiller filler) {
        this.filler = filler;
    }

    @Override
    public final boolean onLongClick(View v) {
        String TAG = WeekCourseActivity_New.logTag;
        return true;
    }

}
