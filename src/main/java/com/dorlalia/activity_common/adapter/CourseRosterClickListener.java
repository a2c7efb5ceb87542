/*
 * Handles the roster button on a course detail row by asking the adapter's context, cast to
 * CourseDetailActivity, to load the teacher's course data.
 */
package com.dorlalia.activity_common.adapter;

import android.view.View;

import com.dorlalia.activity_common.new_wdjx.new_kebiao.CourseDetailActivity;

final public class CourseRosterClickListener implements View.OnClickListener
{
    final CourseDetailAdapter adapter;

    CourseRosterClickListener(CourseDetailAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View v)
    {
        ((CourseDetailActivity) adapter.context).loadTeacherCourse();

    }
}
