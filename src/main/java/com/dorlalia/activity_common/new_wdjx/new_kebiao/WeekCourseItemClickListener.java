/*
 * Opens the course detail screen for one cell of the week course table. The course is bound when
 * the listener is built and is sent under the "course" extra key, the same key the day list uses.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.CourseBean;

/**
 * @description "课程表子项"点击事件监听器
 */
final class WeekCourseItemClickListener implements View.OnClickListener {

    final WeekCourseActivity activity;
    private CourseBean course;

    WeekCourseItemClickListener(WeekCourseActivity activity, CourseBean course) {
        this.activity = activity;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, CourseDetailActivity.class);
        intent.putExtra("course", this.course);
        this.activity.startActivity(intent);
    }
}
