/*
 * Builds a seven-column grid with one check-box cell per day of the current month, each labelled
 * with its day number and weekday name; tapping a cell toggles its box through
 * DayItemClickListener.
 */
package com.dorlalia.activity_common.oa.selectdays_calendar;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 提交月份工作推进：按天勾选本月的日期
 */
public class DayMainActivity extends KingoActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		titleView.setText("提交月份工作推进");
		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		topArea.setOrientation(LinearLayout.VERTICAL);

		// 本月日期九宫格（日期+星期）
		GridView dayGrid = new GridView(this);
		dayGrid.setNumColumns(7);
		Calendar calendar = Calendar.getInstance();
		List<HashMap<String, String>> dayData = new ArrayList<HashMap<String, String>>();
		// Example: a 30-day month gives 30 cells in five rows; day 1 always sits in the first
		// column, so columns do not follow weekdays and each cell names its own weekday.
		for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
			calendar.set(Calendar.DAY_OF_MONTH, i);
			HashMap<String, String> day = new HashMap<String, String>();
			// Setting only DAY_OF_MONTH keeps the month, so DAY_OF_WEEK (1 for Sunday to 7 for
			// Saturday) belongs to day i.
			day.put("itemText", i + "日\n" + WeekdayUtils.weekName(calendar.get(Calendar.DAY_OF_WEEK)));
			dayData.add(day);
		}
		dayGrid.setAdapter(new SimpleAdapter(this, dayData, R.layout.grid_checkbox,
				new String[] { "itemText" }, new int[] { R.id.list_checkbox_tv }));
		dayGrid.setOnItemClickListener(new DayItemClickListener(this));
		topArea.addView(dayGrid);
	}
}
