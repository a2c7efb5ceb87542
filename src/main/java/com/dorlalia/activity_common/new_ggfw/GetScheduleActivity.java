/*
 * Shows the school bus timetable passed in the intent's "data" extra. A tip panel is shown when
 * there is nothing to display; otherwise a TableFormScheduleView fills the table layout, with a
 * ScheduleDataProvider built on this activity.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TableFormScheduleView;

import java.util.List;

/**
 * 校车时刻表
 * 
 */
public class GetScheduleActivity extends KingoActivity {
	private static String logTag = "GetScheduleActivity";
	private TableLayout table;
	private LinearLayout tipLayout;
	List periods, days, lessons;
	int scrollPosition = 0;

	String data = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("校车时刻表");
		// A missing extra or a literal "[]" (after trimming) shows the tip and never looks up the
		// table.
		if (this.getIntent().getStringExtra("data") == null || this.getIntent().getStringExtra("data").trim().equals("[]")) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(LinearLayout.VISIBLE);
		} else {
			data = this.getIntent().getStringExtra("data");
			data = data;
			table = (TableLayout) findViewById(R.id.xTableLayout);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			table.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
			// 判空
			if (data.trim().equals("")) {
				tipLayout.setVisibility(LinearLayout.VISIBLE);
			} else {
				tipLayout.setVisibility(LinearLayout.GONE);
				// The view object is not kept; it is given the table and the provider.
				new TableFormScheduleView(this, table, new ScheduleDataProvider(this));
			}
		}

	}

}
