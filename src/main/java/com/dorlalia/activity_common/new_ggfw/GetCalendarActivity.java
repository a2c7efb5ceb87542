/*
 * Lets the user pick an academic term and fills a table with that term's calendar rows. onCreate
 * reads the term list from the "xnxq" array in the intent's "data" extra and puts it in a
 * SpinnerView. It then calls loadSelectedTerm, which clears the table, stores the chosen term code
 * in currentTerm and shows a LoadingDialog. getResult fetches text through SemesterSchedule for
 * currentTerm, so currentTerm must be set before it runs. onComplete parses that text as a JSON
 * array, builds table rows from it and shows the tip panel when no rows appear.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.campus.SemesterSchedule;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCalendarActivity extends KingoActivity {// 校历
	static String logTag = "GetCalendarActivity";
	private LoadingDialog dataLoader;
	private SpinnerView termSelector;

	private TableLayout courseTable;

	private String currentTerm;
	private LinearLayout tipLayout;

	private List terms = new ArrayList();

	/**
	 * Rebuilds terms from scratch: each element of "xnxq" becomes a CodeItem of its "dm" code and
	 * "mc" name. Missing or empty data leaves the list empty. A parse error is swallowed, so terms
	 * keeps any items added before the failure.
	 */
	private String parseTermData() {
		final String data = getIntent().getStringExtra("data");
		terms = new ArrayList();
		if (data != null && data.length() > 0) {
			try {
				JSONObject dataObj = new JSONObject(data);
				JSONArray termArray = dataObj.getJSONArray("xnxq");
				if (termArray != null && termArray.length() > 0) {
					for (int i = 0; i < termArray.length(); i++) {
						JSONObject termObj = termArray.getJSONObject(i);
						CodeItem term = new CodeItem(termObj.getString("dm"), termObj.getString("mc"));

						terms.add(term);
					}
				}
			} catch (Exception e) {
			}

		}
		return data;
	}

	/**
	 * Clearing the table first keeps rows from the previous term from mixing with the new load. If
	 * nothing is selected, no load starts and currentTerm keeps its earlier value.
	 */
	final void loadSelectedTerm() {
		courseTable.removeAllViews();
		courseTable.setBackgroundColor(0);
		CodeItem currentTermItem = (CodeItem) termSelector.getValue();
		if (currentTermItem != null) {
			currentTerm = currentTermItem.getCode();
			dataLoader = new LoadingDialog(this);
			dataLoader.showLoadingDialog();
		}
	}

	/**
	 * The term code must be set on SemesterSchedule before the load. If anything throws, "" is
	 * returned, which makes new JSONArray in onComplete throw, so the table stays empty and the
	 * tip panel shows.
	 */
	private String fetchCourseData() {
		String loadResult = "";
		try {
			SemesterSchedule.setXnxq(currentTerm);
			loadResult = SemesterSchedule.loadSemesterList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loadResult;
	}

	@Override
	public final void onComplete() {
		try {

			String data = dataLoader.getResult().toString();
			JSONArray calendarArray = new JSONArray(data);
			boolean isEmpty = calendarArray.length() == 0;
			isEmpty &= (calendarArray.length() == 0);

			if (!isEmpty) {

				// Each JSON object adds its rows to courseTable through a FilteredTableBuilder
				// backed by a CalendarDataProvider for that object.
				for (int i = 0; i < calendarArray.length(); i++) {
					JSONObject rowObj = calendarArray.getJSONObject(i);

					ArrayList datas = new ArrayList();
					Map<String, String> map = new HashMap<String, String>();
					map.put("校历信息", "");
					datas.add(map);

					new FilteredTableBuilder(this, courseTable,
							new CalendarDataProvider(this, rowObj));

				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The tip shows whenever no rows were added, whether the array was empty or parsing
		// failed.
		if (courseTable.getChildCount() == 0) {
			tipLayout.setVisibility(View.VISIBLE);
		} else
			tipLayout.setVisibility(View.GONE);
	}

	@Override
	public final Object getResult() {
		return fetchCourseData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_wdjx_jiaocai);
		titleView.setText("校历查询");
		// 判断有无data数据
		if (this.getIntent().getStringExtra("data") == null) {
			// 没有data数据
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
		} else {// 有data数据
			// In the branch without data, courseTable and termSelector stay null; tipLayout is
			// looked up in both branches because onComplete uses it.
			parseTermData();
			LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			courseTable = (TableLayout) findViewById(R.id.xTableLayout);
			CalendarRefreshListener listener = new CalendarRefreshListener(this);
			topArea.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Built from terms, so parseTermData must run before this line.
			termSelector = new SpinnerView(this, terms, 0, listener, "学年学期");
			topArea.addView(termSelector.getRootView(), layoutParams);
			// Runs last because it needs courseTable and termSelector to be assigned.
			loadSelectedTerm();
		}
	}

}
