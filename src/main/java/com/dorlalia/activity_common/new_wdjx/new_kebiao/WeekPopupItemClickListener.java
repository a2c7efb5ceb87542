/*
 * Handles a pick in the week popup: it closes the popup and turns the zero-based position into a
 * week number, so position 4 becomes week 5. It then shows "第5周" on the week label and reloads the
 * timetable for that week.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

final class WeekPopupItemClickListener implements AdapterView.OnItemClickListener {
    final WeekCourseActivity_New activity;
    PopupWindow popupWindow;

    WeekPopupItemClickListener(WeekCourseActivity_New paramCourse_weekActivity,
                               PopupWindow paramPopupWindow) {
        this.activity = paramCourse_weekActivity;
        this.popupWindow = paramPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView AdapterView, View paramView,
                                  int paramInt, long paramLong) {
        this.popupWindow.dismiss();
        this.activity.currentWeek = (1 + paramInt);
        String weekNum = "第" + this.activity.currentWeek + "周";
        this.activity.weekLabel.setText(weekNum);
        this.activity.loadCourses();
    }
}
