/*
 * Shows payment information from the JSON string passed in the launching intent's "data" extra.
 * onCreate binds the tip area, table and search box, hides the search box, attaches a
 * FilterWatcher with a CdzyJfxxCallback, and then calls refreshTable. refreshTable clears the
 * table and shows the tip when there is no data. Otherwise it parses the whole string as one
 * JSONObject and hands it, through a CdzyJfxxLoader, to an InfoHeaderTableBuilder along with an
 * empty header list.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.view.View;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilterWatcher;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缴费信息
 */

public class Cdzy_Jfxx_Activity extends KingoActivity {
	private TableLayout tableLayout;
	private LinearLayout tipLayout;
	private EditText searchBox;

	static String tag = Cdzy_Tsjy_Activity.class.getSimpleName();
	List courseList;
	List bookList;
	List itemList;
	int count = 0;
	private String dataJson = "";


	/**
	 * Rebuilds from dataJson on each call, so all existing rows are removed first and repeated
	 * calls don't stack rows.
	 */
	final void refreshTable() {
		tableLayout.removeAllViews();
		tableLayout.setBackgroundColor(0);
		Map<String, String> keywords = new HashMap<String, String>();

		// Null covers an intent with no "data" extra, and a whitespace-only string counts as empty
		// too.
		if (dataJson == null || dataJson.trim().equals("")) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
			if (searchBox != null && !searchBox.getText().toString().equals("")) {
				searchBox.getText().toString();
			}
			try {
				// A payload that is not a JSON object throws here; the catch only prints it, so
				// the table stays empty and the tip stays hidden.
				JSONObject obj0 = new JSONObject(dataJson);
				ArrayList table = new ArrayList();
				
				// The builder is created only for its effect on tableLayout, and it gets no header
				// entries from here.
				new InfoHeaderTableBuilder(this, tableLayout, new CdzyJfxxLoader(this,obj0),table);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("缴费信息");
		dataJson = getIntent().getStringExtra("data");
		findViewById(R.id.jiaocai_topArea);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
		searchBox.setVisibility(View.GONE);
		searchBox.setHint("请输入课程关键词");

		searchBox.addTextChangedListener(new FilterWatcher(this, this.tableLayout, new CdzyJfxxCallback(this)));
		// Must run after the views are bound, since refreshTable dereferences tableLayout and
		// tipLayout.
		refreshTable();
	}
}
