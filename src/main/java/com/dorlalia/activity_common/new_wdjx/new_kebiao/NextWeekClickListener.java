/*
 * Despite its name, this handler switches the activity to the second entry of weekItems, which
 * holds the semester list. It shows that entry's name in the day header and reloads the timetable.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.model.CodeItem;

/**
 * 点击“下一个”按钮,选中列表中的第二项并重新读取课表
 */
final class NextWeekClickListener implements View.OnClickListener {
	final WeekCourseActivity_New activity;

	NextWeekClickListener(
			WeekCourseActivity_New paramCourse_weekActivity) {
		this.activity = paramCourse_weekActivity;
	}
	@Override
	public final void onClick(View paramView) {
		// With fewer than two entries the click does nothing.
		if (this.activity.weekItems.size() > 1) {
			this.activity.selectedWeekItem= ((CodeItem) this.activity.weekItems.get(1));
			this.activity.dayLabel = ((TextView) this.activity.dayHeaderView.findViewById(R.id.main_course_xq));
			this.activity.dayLabel.setText((this.activity.selectedWeekItem).getName());
			this.activity.loadCourses();
		}
	}
}
