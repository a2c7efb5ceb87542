/*
 * Renders reward records from the data extra directly in onCreate, with no network request. Each
 * JSON element becomes one InfoHeaderTableBuilder block headed by its xn and xq values, and the
 * empty tip shows when no block was added.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 奖励信息
 */
public class GetJlxxActivity extends KingoActivity {

	private static String tag = "GetJlxxActivity";

	private TableLayout resultTable;
	private LinearLayout emptyTip;
	private String jsonResult = "";

	List<Map<String, String>> rewardList1;
	List<String> rewardList2;
	List<String> rewardList3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		super.titleView.setText("奖励信息");

		// Without a data extra only the tip is shown, and resultTable stays null.
		if (getIntent().getStringExtra("data") == null) {
			emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
			emptyTip.setVisibility(View.VISIBLE);
		} else {
			jsonResult = getIntent().getStringExtra("data");
			emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
			resultTable = (TableLayout) findViewById(R.id.xTableLayout);

			// The table is cleared before any block is added, so the child count below counts only
			// this run's blocks.
			resultTable.removeAllViews();
			resultTable.setBackgroundColor(0x00000000);
			// A parse error stops the loop but keeps the blocks already added; a string that is
			// not a JSON array adds none, so the tip shows.
			try {
				JSONArray array = new JSONArray(jsonResult);
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					Map map = new HashMap();
					// xn and xq are joined with no separator between them.
					map.put("学年学期:", object.getString("xn") + object.getString("xq"));
					new InfoHeaderTableBuilder(this, resultTable, new JlxxLoader(this, object), map);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (resultTable.getChildCount() == 0) {
				emptyTip.setVisibility(View.VISIBLE);
			} else {
				emptyTip.setVisibility(View.GONE);
			}
		}
	}
}
