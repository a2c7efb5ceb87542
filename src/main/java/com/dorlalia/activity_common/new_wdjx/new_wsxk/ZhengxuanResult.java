/*
 * Shows the student's chosen-course results per category. loadResults fetches them for the current
 * user and fills three parallel lists indexed by category, and refreshResults builds one summary
 * table and one check table per category from them. The check states of each detail table are
 * collected in panels in the same order, and a submit listener built on this activity is attached
 * after the tables.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.DragTableBuilder;
import com.dorlalia.activity_common.bean.YuxuanBean;
import com.dorlalia.service.evaluation.SelectedCourseInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhengxuanResult extends KingoActivity {
	private static String TAG = "ZhengxuanResult";

	private Button submitButton;

	/**
	 * categoryNames, courseJsons and courseRows each hold one entry per category in "zxinfo"
	 * order, so index a matches across all three.
	 */
	private List categoryNames;
	List courseJsons;
	private List courseRows;
	List panels;

	/**
	 * The user id is set on SelectedCourseInfo before loading. "zxinfo" is read as a string and
	 * parsed again as an array. A category without "zxxq" still gets an empty row list so the
	 * three lists stay aligned.
	 */
	private void loadResults() {
		try {
			SelectedCourseInfo.setUserId(UserSession.current.getUserId());

			String s = SelectedCourseInfo.loadSelectedCourses();
			JSONObject obj = new JSONObject(s);
			JSONArray jsonarray = new JSONArray(obj.getString("zxinfo"));

			if (jsonarray.length() > 0) {

				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject o = jsonarray.getJSONObject(i);
					courseJsons.add(o);
					categoryNames.add(o.getString("zylb"));

					JSONArray a = o.optJSONArray("zxxq");

					if (a != null && a.length() > 0) {
						ArrayList l = new ArrayList();

						for (int j = 0; j < a.length(); j++) {
							JSONObject jsonobj = a.getJSONObject(j);
							YuxuanBean entry = new YuxuanBean();
							entry.setCourseName(jsonobj.get("kcmc").toString().trim());
							entry.setChosenFlag(jsonobj.get("xuand").toString().trim());
							l.add(entry);
						}

						courseRows.add(l);
					} else {
						courseRows.add(new ArrayList());
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates fresh lists and clears both containers first, so a repeated call replaces the tables
	 * instead of appending; loadResults only appends, so the lists must exist before it runs.
	 */
	public final void refreshResults() {
		panels = new ArrayList();
		courseJsons = new ArrayList();
		categoryNames = new ArrayList();
		courseRows = new ArrayList();
		LinearLayout pullStatus = (LinearLayout) findViewById(R.id.yuxuanjieguo_top);
		LinearLayout pullSelected = (LinearLayout) findViewById(R.id.yuxuanjieguo_middle);

		pullStatus.removeAllViews();
		pullSelected.removeAllViews();

		loadResults();

		for (int a = 0; a < categoryNames.size(); ++a) {
			String[][] rLabelArray = {{"限选"}, {"已选"}, {"可选"}, {"指定"}};

			String[][] cArray = {{"学分", "专业限选", "专业任选", "公共任选", "门数", "专业限选", "专业任选", "公共任选"}};

			// Summary table: four fixed rows by eight columns, filled from the category's JSON
			// object, cells 100 by 30.
			DragTableBuilder builder = new DragTableBuilder(this, 100, 30);

			builder.createTable(pullStatus, rLabelArray, cArray, Color.argb(255, 0x29, 0xAE, 0xD6), Color.argb(255, 0x29, 0xAE, 0xD6), (String) categoryNames.get(a) + "概况",
					new CourseGkTableFiller(this, (JSONObject) courseJsons.get(a)));

			cArray = new String[][]{{"学分", "类别", "任课教师", "上课班号", "班级名称", "限选", "已选", "可选", "上课时间地点"}};
			// One row per course, labelled with its name; a category with no courses gets zero
			// rows.
			rLabelArray = new String[((ArrayList) courseRows.get(a)).size()][1];

			for (int i = 0; i < ((ArrayList) courseRows.get(a)).size(); i++) {
				rLabelArray[i][0] = ((YuxuanBean) ((ArrayList) courseRows.get(a)).get(i)).getCourseName();
			}

			// 每行的勾选状态："1" 表示已选的课程显示为 "0"
			String[] bArray = new String[((ArrayList) courseRows.get(a)).size()];

			for (int i = 0; i < ((ArrayList) courseRows.get(a)).size(); i++) {
				// For flags "1", "0", "" this gives "0", "1", "1"; any value other than "1" counts
				// as not chosen.
				bArray[i] = ((YuxuanBean) ((ArrayList) courseRows.get(a)).get(i)).getChosenFlag().equals("1") ? "0" : "1";
			}

			builder = new DragTableBuilder(this, 100, 50);

			builder.createCheckTable(pullSelected, bArray, rLabelArray, cArray, Color.argb(255, 0xFF, 0x75, 0x29), Color.argb(255, 0xFF, 0x75, 0x29), (String) categoryNames.get(a) + "课程详情",
					new CourseDetailTableFiller(this, (JSONObject) courseJsons.get(a)));

			// Entry a of panels holds the check states of category a's table, the same index as in
			// categoryNames.
			panels.add(builder.getCheckStates());
		}

		submitButton = (Button) findViewById(R.id.yuxuanjieguo_btn);

		// Each refresh sets a new listener, replacing the previous one.
		submitButton.setOnClickListener(new ZhengxuanSubmitClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before refreshResults, which looks up its containers by id.
		setContentView(R.layout.yuxuanjieguo);

		titleView.setText("正选结果");

		refreshResults();
	}
}
