/*
 * Shows the user's elective pre-selection results as tables, one pair per major category. onCreate
 * sets the layout and title, then calls showResults. showResults resets the shared lists, clears
 * both containers and calls loadResults, which fills groupJson, majorNames and courseGroups in
 * step so that index i refers to the same category in each. It then builds a summary table and a
 * checkable course table for every category, stores each course table's check states in
 * resultViews and attaches the submit listener.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.DragTableBuilder;
import com.dorlalia.activity_common.bean.YuxuanBean;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.ElectiveResults;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YuxuanResult extends KingoActivity {

	/**
	 * 预选结果界面
	 */
	static String logTag = "YuxuanResult";

	/**
	 * resultViews gets one check-state entry per category, in the same index order as majorNames.
	 */
	List resultViews, groupJson;
	private List majorNames, courseGroups;
	private Button submit_btn;


	/**
	 * Parses the "yxinfo" string as an array; each element adds one entry to groupJson, majorNames
	 * and courseGroups. JSON or IO failures are only printed, so the lists keep whatever was added
	 * before the failure.
	 */
	private void loadResults() {
		JSONArray jsondata;
		try {
			// The user id is set before the fetch so the results requested belong to the session
			// user.
			ElectiveResults.setUserId(UserSession.getUserId());
			String results = ElectiveResults.getElectiveResults();
			JSONObject obj = new JSONObject(results);
			jsondata = new JSONArray(obj.getString("yxinfo"));
			if (jsondata.length() > 0) {
				for (int i = 0; i < jsondata.length(); i++) {
					JSONObject temp = jsondata.getJSONObject(i);
					groupJson.add(temp);
					majorNames.add(temp.getString("zylb"));
					JSONArray json_temp = temp.optJSONArray("yxxq");
					if (json_temp != null && json_temp.length() > 0) {
						ArrayList<YuxuanBean> group = new ArrayList<YuxuanBean>();
						for (int k = 0; k < json_temp.length(); k++) {
							JSONObject temp2 = json_temp.getJSONObject(k);
							YuxuanBean bean = new YuxuanBean();
							// get().toString() accepts non-string values, but a missing key throws
							// JSONException.
							bean.setCourseName(temp2.get("kcmc").toString().trim());
							bean.setYxtx(temp2.get("yxtx").toString().trim());
							group.add(bean);
						}
						courseGroups.add(group);
					} else {
						// keep groups aligned with majorNames by index
						courseGroups.add(new ArrayList<YuxuanBean>());
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public final void showResults() {

		// New lists on each call stop repeated calls from appending to earlier results.
		resultViews = new ArrayList();
		groupJson = new ArrayList();
		majorNames = new ArrayList();
		courseGroups = new ArrayList();

		LinearLayout ll_top = (LinearLayout) this
				.findViewById(R.id.yuxuanjieguo_top);
		LinearLayout ll_middle = (LinearLayout) this
				.findViewById(R.id.yuxuanjieguo_middle);
		// Clearing both containers stops tables from a previous call from stacking up.
		ll_top.removeAllViews();
		ll_middle.removeAllViews();
		this.loadResults();

		for (int i = 0; i < majorNames.size(); i++) {

			String[][] headerTop = { { "限选" }, { "已选" }, { "可选" }, { "指定" } };
			String[][] headerBtm = { { "学分", "专业限选", "专业任选", "公共任选",
					"门数", "专业限选", "专业任选", "公共任选" } };
			DragTableBuilder db;
			DragTableBuilder db2;

			db = new DragTableBuilder(this, 100, 30);
			db.createTable(ll_top, headerTop, headerBtm, Color.argb(255, 41,
					174, 214), Color.argb(255, 41, 174, 214), "" + majorNames.get(i)+"概况",
					new YuxuanResultGradeTableFiller(this, (JSONObject) groupJson.get(i)));
			String[][] titles2 = { { "学分", "类别", "任课教师", "允许调剂", "限选", "已选",
					"可选" } };
			String[] titles;
			String[][] contents;
			// titles and contents both carry the course names: with 3 courses, titles has length 3
			// and contents is 3×1. A category with no courses gives empty arrays.
			titles = new String[((ArrayList) courseGroups.get(i)).size()];
			int[] location = { ((ArrayList) courseGroups.get(i)).size(), 1 };
			contents = (String[][]) Array.newInstance(String.class, location);
			for (int j = 0; j < ((ArrayList) courseGroups.get(i)).size(); j++) {
				contents[j][0] = ((YuxuanBean) ((ArrayList) courseGroups
						.get(i)).get(j)).getCourseName();
			}
			for (int j = 0; j < ((ArrayList) courseGroups.get(i)).size(); j++) {
				titles[j] = ((YuxuanBean) ((ArrayList) courseGroups.get(i))
						.get(j)).getCourseName();
			}
			db2 = new DragTableBuilder(this, 100, 50);
			db2.createCheckTable(ll_middle, titles, contents, titles2,
					Color.argb(255, 255, 117, 41), Color.argb(255, 255, 117, 41),
					"" + majorNames.get(i)+"课程详情", new YuxuanResultTableFiller(this,
							(JSONObject) groupJson.get(i)));
			resultViews.add(db2.getCheckStates());
		}

		this.submit_btn = (Button) findViewById(R.id.yuxuanjieguo_btn);
		submit_btn.setOnClickListener(new YuxuanResultSubmitListener(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before showResults, because showResults looks up views in it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuxuanjieguo);
		titleView.setText("预选结果");
		showResults();
	}
}
