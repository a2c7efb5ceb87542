/*
 * Shows a detail table for a record passed as a JSON string in the "data" intent extra. The JSON
 * is parsed, and its "xnxq" value goes into a single-entry map in a list. A FilteredTableBuilder
 * then gets the cleared table, a loader built from the same JSON, and that list. Afterwards, the
 * tip view appears only if the table ended up with no rows.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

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

import org.json.JSONException;
import org.json.JSONObject;

public class LqJiaoCaiXXDetailActivity extends KingoActivity {
	private LinearLayout tipHt;
	private TableLayout xTableLayout;

	List columnKeys;
	List rows;

	List columnTitles;
	private int code = 0;
	private String shuxin = "";
	private static String tag = "LqJiaoCaiXXDetailActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		// 动态设置标题
		titleView.setText("教材信息详情");
		shuxin = getIntent().getStringExtra("data");
		View abc = findViewById(R.id.jiaocai_topArea);
		tipHt = (LinearLayout) findViewById(R.id.jiaocai_tip);
		shuxin = getIntent().getStringExtra("data");
		xTableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		// Clearing first means any rows the table holds afterwards come only from the builder
		// below.
		xTableLayout.removeAllViews();
		// Colour value 0 is fully transparent, so the table shows the background behind it.
		xTableLayout.setBackgroundColor(0);
		try {
			// Malformed JSON or a missing "xnxq" key throws JSONException before the builder runs,
			// which leaves the table empty.
			JSONObject jsonobject = new JSONObject(shuxin);
			ArrayList list = new ArrayList();
			Map m = new HashMap();
			m.put("学年学期:", jsonobject.getString("xnxq"));
			list.add(m);
			new FilteredTableBuilder(this, xTableLayout, new LqJiaoCaiXXDetailLoader(this, jsonobject), null, list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The tip is shown when the table has zero children, for example after a parse failure,
		// and hidden otherwise.
		if (xTableLayout.getChildCount() == 0) {
			tipHt.setVisibility(View.VISIBLE);
		} else {
			tipHt.setVisibility(View.GONE);
		}
	}
}
