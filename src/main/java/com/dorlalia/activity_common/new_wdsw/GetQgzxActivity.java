/*
 * Shows work-study records for an academic year and term picked from a spinner. onCreate builds
 * the options from the intent's "data" JSON, mounts the spinner and calls reloadTable. For a real
 * choice, reloadTable clears the table, records the combined year-term code and opens a
 * LoadingDialog. getResult splits that code and queries WorkStudyQuery. onComplete draws the
 * result with QgzxArrayLoader and shows the tip when no rows appear.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.student.WorkStudyQuery;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 勤工助学
 */
public class GetQgzxActivity extends KingoActivity {
	static String TAG = "GetQgzxActivity";
	private LoadingDialog loader;
	private LinearLayout tipLayout;
	private TableLayout tableLayout;
	private SpinnerView yearSelector;
	private List yearTermOptions = new ArrayList();
	/**
	 * Combined code taken from the option's "dm" field; loadWorkStudy expects the year in its
	 * first four characters.
	 */
	private String yearTerm = "";

	/**
	 * "dm" becomes the sort index and "mc" the label. An empty array yields one "Invalid" entry
	 * labelled "无", which reloadTable treats as no selection.
	 */
	private void loadOptions(String dataJson) {
		try {
			JSONArray arr = new JSONArray(dataJson);
			if (arr.length() > 0) {
				ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
				adapter.sort(new QgzxComparator(this, (byte) 0));
				for (int i = 0; i < arr.length(); i++) {
					JSONObject jsObj = arr.getJSONObject(i);
					QgzxItem item = new QgzxItem(this, (byte) 0);
					item.setSortIndex(jsObj.getString("dm"));
					item.setLabel(jsObj.getString("mc"));
					yearTermOptions.add(item);
				}
			} else {
				QgzxItem item = new QgzxItem(this, (byte) 0);
				item.setSortIndex("Invalid");
				item.setLabel("无");
				yearTermOptions.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs before any fetch; only a selection that is not the placeholder updates yearTerm and
	 * creates loader.
	 */
	final void reloadTable() {
		tableLayout.removeAllViews();
		tableLayout.setBackgroundColor(Color.TRANSPARENT);
		QgzxItem item = (QgzxItem) yearSelector.getValue();
		if (item == null || "Invalid".equals(item.getSortIndex())) {
			tipLayout.setVisibility(View.VISIBLE);
			return;
		}
		yearTerm = item.getSortIndex();
		loader = new LoadingDialog(this);
		loader.showLoadingDialog();
	}

	/**
	 * Splits the code by position: the first four characters go to setXn and the rest to setXqM,
	 * so "20231" gives "2023" and "1". A code shorter than four characters throws inside the try,
	 * so the empty result then fails JSON parsing in onComplete and the tip stays shown.
	 */
	private String loadWorkStudy() {
		String result = "";
		try {
			WorkStudyQuery.setXn(yearTerm.substring(0, 4));
			WorkStudyQuery.setXqM(yearTerm.substring(4));
			WorkStudyQuery.setLoginId(UserSession.getLoginId());
			result = WorkStudyQuery.queryWorkStudy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public final Object getResult() {
		return loadWorkStudy();
	}

	/**
	 * Needs the loader set by reloadTable; an empty or unparsable result adds no rows.
	 */
	@Override
	public final void onComplete() {
		try {
			JSONArray arr = new JSONArray(loader.getResult().toString());
			if (arr.length() != 0) {
				new InfoHeaderTableBuilder(this, tableLayout, new QgzxArrayLoader(this, arr), new HashMap());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (tableLayout.getChildCount() == 0) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_wdjx_jiaocai);
		titleView.setText("勤工助学");
		String dataJson = getIntent().getStringExtra("data");
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		if (dataJson == null) {
			tipLayout.setVisibility(View.VISIBLE);
			return;
		}
		loadOptions(dataJson);
		LinearLayout topAreaLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		topAreaLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		yearSelector = new SpinnerView(this, yearTermOptions, 0, new QgzxCallback(this), "学年学期");
		topAreaLayout.addView(yearSelector.getRootView(), topLayoutParams);
		reloadTable();
	}
}
