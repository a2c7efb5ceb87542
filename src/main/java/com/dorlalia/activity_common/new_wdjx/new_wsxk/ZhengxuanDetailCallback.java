/*
 * Rebuilds the detail table in ZhengxuanDetailActivity once a selection arrives with a false flag,
 * then copies fields of the chosen group's first course onto the activity's courseBean. The
 * selected item's name keys groupedCourses, and that group's list gives one table row per course
 * after two fixed header rows. A table left by an earlier call is removed first, so only one is
 * shown.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.bean.DragTableBuilder;
import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.model.CodeItem;
import com.dorlalia.util.AppUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ZhengxuanDetailCallback implements SelectionCallback {
	final ZhengxuanDetailActivity activity;

	ZhengxuanDetailCallback(ZhengxuanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelectionChanged(Object item, boolean checked) {
		// A true flag returns at once, leaving both the table and courseBean unchanged.
		if (checked)
			return;
		int i = 0;
		// A third child of container is treated as the previously built table and removed before a
		// new one is created.
		if (this.activity.container.getChildAt(2) != null) {
			i = 1;
		}
		if (i != 0) {
			this.activity.container.removeViewAt(2);
		}
		String[][] headers = { { "任课老师" }, { "班级名称" } };
		String[][] numerals = { { "一" }, { "二" }, { "三" }, { "四" }, { "五" },
				{ "六" }, { "七" }, { "八" } };
		int rowCount = ((List) this.activity.groupedCourses.get(((CodeItem) item)
				.getName())).size();
		// The array holds the two headers plus one time/place row per course; e.g. three courses
		// give five rows, the last three numbered one, two and three.
		String[][] rowTitles = new String[2 + rowCount][1];
		for (int k = 0; k < headers.length; k++) {
			rowTitles[k][0] = headers[k][0];
		}
		for (int m = 0; m < rowCount; m++) {
			rowTitles[(m + headers.length)][0] = ("上课时间/地点("
					+ numerals[m][0] + ")");
		}
		String[][] columnTitles = { { "内容" } };
		// Each column is half of the screen width minus 32; e.g. a width of 1080 gives 1048, so
		// the columns are 524 wide.
		int n = -32+ AppUtils
				.getScreenWidth(this.activity.context);
		int cano = n / 2;
		// The builder takes the column width and a fixed height of 50.
		DragTableBuilder tableBuilder = new DragTableBuilder(
				this.activity, cano, 50);
		LinearLayout layout = this.activity.container;
		int firstColor = Color.argb(255, 41, 174, 214);
		int secondColor = Color.argb(255, 41, 174, 214);
		tableBuilder.createTable(layout, rowTitles,
				columnTitles, firstColor, secondColor, "", new ZhengxuanRowFiller(
						this.activity, (List) this.activity.groupedCourses
								.get(((CodeItem) item).getName())));
		// All four values come from the group's first JSON object; a missing key throws
		// JSONException, which is logged and skips the setters after it.
		try {
			this.activity.courseBean.setSkfsid((((JSONObject) ((List) this.activity.groupedCourses
					.get(((CodeItem) item).getName())).get(0)).getString("skfsid")));
			this.activity.courseBean.setClassCode((((JSONObject) ((List) this.activity.groupedCourses
					.get(((CodeItem) item).getName())).get(0)).getString("skbj")));
			this.activity.courseBean.setSkbzdm(((JSONObject) ((List) this.activity.groupedCourses
					.get(((CodeItem) item).getName())).get(0)).getString("skbzdm"));
			this.activity.courseBean.setTeacherCode(((JSONObject) ((List) this.activity.groupedCourses
					.get(((CodeItem) item).getName())).get(0)).getString("jsdm"));
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
	}
}
