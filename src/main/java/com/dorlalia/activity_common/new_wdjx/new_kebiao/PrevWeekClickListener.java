/*
 * Switches the activity to the first entry of weekItems, the semester list, relabels the day
 * header with its name and reloads courses. NextWeekClickListener does the same with the second
 * entry.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.model.CodeItem;

/**
 * 点击“上一个”按钮,选中列表中的第一项并重新读取课表
 */
final class PrevWeekClickListener implements View.OnClickListener {
	final WeekCourseActivity_New activity;

	PrevWeekClickListener(WeekCourseActivity_New paramWeekcourseActivity) {
		this.activity = paramWeekcourseActivity;
	}
	@Override
	public final void onClick(View paramView) {
		// Like its counterpart it needs two entries, so a one-semester list leaves both buttons
		// inert.
		if (this.activity.weekItems.size() > 1) {
			this.activity.selectedWeekItem = ((CodeItem) this.activity.weekItems.get(0));
			this.activity.dayLabel = ((TextView) this.activity.dayHeaderView.findViewById(R.id.main_course_xq));
			this.activity.dayLabel.setText((this.activity.selectedWeekItem).getName());
			this.activity.loadCourses();
		}
	}
}
