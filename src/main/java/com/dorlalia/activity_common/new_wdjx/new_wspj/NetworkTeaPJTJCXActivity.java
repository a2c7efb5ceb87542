/*
 * Lets a user pick a semester and an evaluation round, then lists the matching courses for
 * evaluation. onCreate parses the "data" extra into PjItem semesters, each holding its TeacherItem
 * rounds, and builds a search field and two SpinnerViews on the top bar. applySelection copies the
 * chosen codes into fields and opens a LoadingDialog. getResult turns those fields into a
 * CourseEvaluation request. onComplete passes the loader's result to showCourses, which adds
 * CourseEvalTable sections to the shared table.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.CourseEvalTable;
import com.dorlalia.activity_common.new_view.FilterWatcher;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.CourseEvaluation;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class NetworkTeaPJTJCXActivity extends KingoActivity {
	TableLayout table;
	String responseData;
	String selectedData;
	private EditText searchInput;
	private LinearLayout tipView;
	private LoadingDialog loader;
	SpinnerView semesterSelector;
	SpinnerView roundSelector;
	private static String TAG = "NetworkTeaPJTJCXActivity";

	private List semesterList = new ArrayList();
	private String semester = "";
	private String evalRound = "";
	private String evalType = "";
	private List semesterItems = new ArrayList();
	List roundList = new ArrayList();

	/**
	 * A blank response shows the tip view instead of a table. The current search text, if any, is
	 * passed to every table built here.
	 */
	private void showCourses(Map<String, String> data) {
		responseData = data.get("data");
		if (responseData.trim().equals("")) {
			tipView.setVisibility(View.VISIBLE);
		} else {
			tipView.setVisibility(View.GONE);
			String searchWord = "";

			if (searchInput != null
					&& !searchInput.getText().toString().equals("")) {
				searchWord = searchInput.getText().toString();
			}

			// Students get one table built from the whole response map. Other users get one table
			// per "pjkc" entry, each built from that entry's "detail" array with the selection
			// keys copied in.
			if (UserSession.getUserType().equalsIgnoreCase("STU")) {
				selectedData = data.get("data");
				final CourseEvalTable selectedCourses = new CourseEvalTable(this,
						table, new PjkcListLoader(this), data,
						searchWord);
			} else {
				try {
					JSONArray result = new JSONObject(responseData)
							.getJSONArray("pjkc");
					if (result != null && result.length() > 0) {
						// For example, two "pjkc" entries add two tables to the same TableLayout
						// and leave selectedData holding the second entry's detail array. A
						// JSONException on a later entry stops the loop but keeps the tables
						// already added.
						for (int i = 0; i < result.length(); i++) {
							Map<String, String> kcsj = new HashMap<String, String>();
							kcsj.put("xnxq", semester);
							kcsj.put("pjlc", evalRound);
							kcsj.put("pjlx", evalType);
							kcsj.put("data", result.getJSONObject(i)
									.getJSONArray("detail").toString());
							selectedData = kcsj.get("data");
							final CourseEvalTable selectedCourses = new CourseEvalTable(
									this, table, new PjkcListLoader(
											this), kcsj, searchWord);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Clearing the table and hiding the tip first removes rows from the previous selection before
	 * the new load starts. If either spinner has no value, only the tip is shown and no request
	 * starts.
	 */
	final void applySelection() {
		table.removeAllViews();
		table.setBackgroundColor(Color.TRANSPARENT);
		tipView.setVisibility(View.GONE);
		if (semesterSelector.getValue() == null
				|| roundSelector.getValue() == null) {
			tipView.setVisibility(View.VISIBLE);
		} else {
			PjItem currentSemester = (PjItem) semesterSelector
					.getValue();
			TeacherItem currentRoundOption = (TeacherItem) roundSelector.getValue();
			semester = currentSemester.getCode();
			// As set in onCreate, a round's name holds its pjlcdm value and its code holds pjlxdm.
			// evalRound and evalType therefore take those two values.
			evalRound = currentRoundOption.getName();
			evalType = currentRoundOption.getCode();
			loader = new LoadingDialog(NetworkTeaPJTJCXActivity.this);
			loader.showLoadingDialog();
		}
	};

	private String buildRequest() {
		String params = "";
		CourseEvaluation.setTerm(this.semester);
		CourseEvaluation.setBatch(this.evalRound);
		CourseEvaluation.setEvalType(evalType);
		CourseEvaluation.setUserId(UserSession.getUserId());
		CourseEvaluation.setPassword(UserSession.getPassword());
		CourseEvaluation.setUserType(UserSession.getUserType());

		try {
			params = CourseEvaluation.getCourses();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	@Override
	public final void onComplete() {
		Map<String, String> data = new HashMap<String, String>();
		data.put("xnxq", semester);
		data.put("pjlc", evalRound);
		data.put("pjlx", evalType);
		// With no loader yet, the data stays empty and showCourses shows the tip.
		if (loader == null) {
			data.put("data", "");
		} else {
			data.put("data", loader.getResult().toString());
		}
		showCourses(data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("教学评价");
		setContentView(R.layout.new_wdjx_jiaocai);
		if (this.getIntent().getStringExtra("data") != null) {
			String msg = this.getIntent().getStringExtra("data");

			try {
				// Each "jxpjlclx" entry becomes one semester item, with its code from xnxq and its
				// label from xnxqstr, and its rounds come from its "pjlc" array. A parsing error
				// stops at that entry and keeps the semesters already added.
				if (msg != null && msg.length() > 0) {
					JSONObject obj = new JSONObject(msg);
					JSONArray array = obj.getJSONArray("jxpjlclx");
					if (array != null && array.length() > 0) {
						for (int i = 0; i < array.length(); i++) {
							JSONObject pjxn = array.getJSONObject(i);
							JSONArray pjlc = pjxn.getJSONArray("pjlc");

							PjItem item = new PjItem(this);
							item.setCode(pjxn.getString("xnxq"));
							item.setLabel(pjxn.getString("xnxqstr"));
							List rounds = new ArrayList();
							if (pjlc != null && pjlc.length() > 0) {
								for (int j = 0; j < pjlc.length(); j++) {
									JSONObject pjrd = pjlc.getJSONObject(j);
									TeacherItem pledb = new TeacherItem(this);
									pledb.setName(pjrd.getString("pjlcdm"));
									pledb.setLabel(pjrd.getString("pjlcmc"));
									pledb.setCode(pjrd.getString("pjlxdm"));
									rounds.add(pledb);
								}
							}
							item.setItems(rounds);
							semesterList.add(item);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			semesterItems = new ArrayList();
			for (Iterator iter = semesterList.iterator(); iter.hasNext();) {
				semesterItems.add((PjItem) iter.next());
			}
			LinearLayout bar = (LinearLayout) findViewById(R.id.jiaocai_topArea);
			tipView = (LinearLayout) findViewById(R.id.jiaocai_tip);
			table = (TableLayout) findViewById(R.id.xTableLayout);
			searchInput = (EditText) findViewById(R.id.txl_ck_seacher);
			searchInput.setVisibility(View.VISIBLE);
			searchInput.setHint("请输入课程关键词");
			searchInput.addTextChangedListener(new FilterWatcher(this, table,
					new PjViewResetCallback(this)));

			// The round spinner's callback is also handed, along with the top bar, to the semester
			// spinner's RoundsLoadCallback. The round spinner starts with the empty roundList.
			ReloadCallback localFunc1 = new ReloadCallback(
					this);
			RoundsLoadCallback remoteInit = new RoundsLoadCallback(this,
					bar, localFunc1);
			bar.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams barLayout = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			semesterSelector = new SpinnerView(this, semesterItems, 0,
					remoteInit, "学年学期");
			roundSelector = new SpinnerView(this, roundList, 0, localFunc1,
					"评价轮次");
			bar.addView(semesterSelector.getRootView(), barLayout);
			bar.addView(roundSelector.getRootView(), barLayout);
			// The first selection runs at once, so the screen either starts loading or shows the
			// tip.
			this.applySelection();
		} else {
			// Without a "data" extra only the tip is shown; the selectors, search field and table
			// are not set up.
			tipView = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final Object getResult() {
		return this.buildRequest();
	}
}
