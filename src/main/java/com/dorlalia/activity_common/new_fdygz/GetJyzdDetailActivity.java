/*
 * Shows details for the entries passed in the "data" extra as a JSON array, constructing one
 * FilteredTableBuilder per element with the page's table. Each builder gets a one-entry content
 * map labelled "活动名称:" with that element's "mc" value, plus a JyzdDetailDataProvider holding the
 * element. The tip layout appears when the extra is missing or when the table ends up with no
 * child views.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetJyzdDetailActivity extends KingoActivity {

	private static String tag = "GetJyzdDetailActivity";
	private LinearLayout tipLayout;
	private TableLayout table;
	private String dataJson = "";
	List<String> contentList;
	List activityList;
	List detailList;

	/**
	 * 依据接口返回数据以填充页面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);

		titleView.setText("就业指导活动内容");

		if (this.getIntent().getStringExtra("data") == null) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			dataJson = this.getIntent().getStringExtra("data");

			@SuppressWarnings("unused")
			LinearLayout topLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

			table = (TableLayout) this.findViewById(R.id.xTableLayout);
			// Cleared first so the child count checked at the end reflects only what the builders
			// added.
			table.removeAllViews();
			table.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			try {
				JSONArray jsonArray = new JSONArray(dataJson);
				boolean empty = jsonArray.length() == 0;

				// Same as a non-empty check; for "[]" nothing is built and the tip is shown.
				if (!empty == true) {
					for (int n = 0; n < jsonArray.length(); n++) {
						JSONObject supportData = jsonArray.getJSONObject(n);

						ArrayList<Map> contentList = new ArrayList<Map>();

						Map content0 = new HashMap();
						content0.put("活动名称:", supportData.getString("mc"));
						contentList.add(content0);

						// The local builder is not used afterwards; the table is passed in, and
						// the child count below is the only result read back.
						FilteredTableBuilder builder = new FilteredTableBuilder(
								this, table, new JyzdDetailDataProvider(
										this, supportData), null,
								contentList);
					}
				}

			} catch (JSONException e) {
				// A bad element stops the loop, keeping whatever the earlier elements added to the
				// table.
				e.printStackTrace();
			}
			if (table.getChildCount() == 0) {
				tipLayout.setVisibility(View.VISIBLE);
			} else {
				tipLayout.setVisibility(View.GONE);
			}
		}

	}
}
