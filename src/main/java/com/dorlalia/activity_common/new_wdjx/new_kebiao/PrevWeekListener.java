/*
 * Steps the shown week back by one, updates the week label and reloads courses for the new week.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;

final class PrevWeekListener implements View.OnClickListener {

    final WeekCourseActivity_New activity;

    PrevWeekListener(WeekCourseActivity_New activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clamps at week 1, so 3 becomes 2 but 1 stays 1, and zero or negative values reset to 1.
        if (activity.currentWeek > 1) {
            activity.currentWeek = activity.currentWeek - 1;
        } else{
            activity.currentWeek = 1;
        }
        String weekTitle = "第" + (activity.currentWeek) + "周";
        activity.weekLabel.setText(weekTitle);
        activity.loadCourses();
    }

}
