/*
 * Click handler for one course cell: it opens CourseDetailActivity from the week activity and
 * passes along the CourseBean it was built with.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.CourseBean;

/**
 * 课程被点击<p>
 * 		点击后，会弹开课程明细(见CourseDetailActivity)
 */
final class CourseClickListener implements View.OnClickListener {
	final WeekCourseActivity_New activity;
	private CourseBean course;
	private String courseKey;

	CourseClickListener(WeekCourseActivity_New paramDragTableView2, CourseBean paramCourseBean2, String paramString) {
		this.activity = paramDragTableView2;
		this.course = paramCourseBean2;
		this.courseKey = paramString;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.activity, CourseDetailActivity.class);
		// CourseDetailActivity has to read this same "course" key, and CourseBean must be
		// Serializable or Parcelable for putExtra to accept it.
		localIntent.putExtra("course", this.course);
		this.activity.startActivity(localIntent);
	}
}
