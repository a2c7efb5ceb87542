/*
 * Shows the flow history of a finished work item as a table built from the JSON passed in the
 * "data" intent extra. Missing data or "[]" shows the empty tip over a transparent table; any
 * other data builds the table view with an LzlsDataLoader bound to this activity.
 */
package com.dorlalia.activity_common.office;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TableFormScheduleNoSortView;

import java.util.List;

public class GetYbgzLzlsActivity extends KingoActivity {

	private static String TAG = "GetYbgzLzlsActivity";
	//设置页码等初始化
	int index=0;
	String dataJson = "";
	// 表格布局

	private TableLayout table;
	// 空信息提示布局
	private LinearLayout emptyTip;

	List flowItems;
	List pendingItems;
	List historyItems;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("已办工作流转历史");

		// Only null and a trimmed "[]" stop here; an empty string passes and is caught by the
		// blank check below.
		if (getIntent().getStringExtra("data") == null || getIntent().getStringExtra("data").trim().equals("[]")) {
			emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
			emptyTip.setVisibility(View.VISIBLE);

			table = (TableLayout) findViewById(R.id.xTableLayout);
			table.setBackgroundResource(android.R.color.transparent);
			return;
		}
		dataJson = getIntent().getStringExtra("data");
		dataJson = dataJson;

		// 表格
		table = (TableLayout) findViewById(R.id.xTableLayout);
		// 空信息提示布局
		emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
		table.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
		// For example, "  " passes the "[]" test, trims to "" and shows the tip over the gray
		// table.
		if (dataJson.trim().equals("")) {
			emptyTip.setVisibility(View.VISIBLE);
		} else {
			emptyTip.setVisibility(View.GONE);
			new TableFormScheduleNoSortView(this, table,
					new LzlsDataLoader(this));
		}
	}

}
