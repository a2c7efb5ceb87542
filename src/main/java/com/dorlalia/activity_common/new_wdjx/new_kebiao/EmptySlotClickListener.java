/*
 * Click handler for an empty timetable cell whose onClick body is empty, so tapping the cell has
 * no effect.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;

/**
 * 空格子（该学期、周次、星期、节次没有课程）被点击：没有课程明细可打开
 */
final class EmptySlotClickListener implements View.OnClickListener {
	final WeekCourseActivity_New activity;

	EmptySlotClickListener(WeekCourseActivity_New activity, String term, String week, String weekday, String period) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
	}
}
