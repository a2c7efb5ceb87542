/*
 * Shows education-change details as a table. TableFormScheduleNoSortView builds it from an
 * XlbgDetailDataParser and the JSON in the intent's "data" extra. When the extra is absent or an
 * empty array, a tip layout is shown instead and the table background is made transparent.
 */
package com.dorlalia.activity_common.rs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TableFormScheduleNoSortView;

import java.util.List;

/**
 * 学历变更详情
 * 
 * 
 */
public class GetXlbgDetailActivity extends KingoActivity {
	private static String TAG = "GetXlbgDetailActivity";
	private TableLayout tableLayout;
	private LinearLayout tipLayout;
	/**
	 * These fields are package-visible, so classes in this package that receive the activity can
	 * read or fill them.
	 */
	List rows;
	List<String> keys;
	List titles;
	int count = 0;
	String data = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("学历变更详情");
		// An extra of only whitespace passes this check and is caught by the empty-text test
		// below, which shows the tip.
		if (getIntent().getStringExtra("data") != null
				&& !getIntent().getStringExtra("data").trim().equals("[]")) {
			data = getIntent().getStringExtra("data");

			data = data;
			String tag = TAG;
			String dataText = "dada =" + data.trim();

			tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tableLayout
					.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
			if (data.trim().equals("")) {
				tipLayout.setVisibility(View.VISIBLE);
			} else {
				tipLayout.setVisibility(View.GONE);
				// The view is built for its effect on tableLayout, and the instance is not kept.
				new TableFormScheduleNoSortView(
						this, tableLayout, new XlbgDetailDataParser(this));
			}
		} else {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
			tableLayout.setBackgroundResource(android.R.color.transparent);
		}
	}
}
