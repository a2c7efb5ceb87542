/*
 * Drives the main course selection screen. A course-range spinner is built from the first string
 * of the "data" Intent extra. A grade/major spinner is then fetched through MajorElectives for the
 * selected range. The course list is fetched through OpenCourseList for both selections. Both
 * services are configured through static setters before each fetch, so the call order inside the
 * loaders matters. getResult fills courseData and onComplete binds it to the list, so onComplete
 * needs getResult to have run first. onActivityResult writes edits returned from a detail screen
 * back into the shared course list.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ZhengxuanBean;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.MajorElectives;
import com.dorlalia.service.evaluation.OpenCourseList;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhengxuanActivity extends KingoActivity {
	/**
	 * 正选界面
	 */
	static String logTag = "ZhengxuanActivity";
	private List scopes;
	private List years;

	private Button confirm_btn;
	private LinearLayout ll_left;
	private LinearLayout ll_right;
	List displayedCourses;
	List courseData;
	ZhengxuanAdapter courseAdapter;
	SpinnerView scope_spv;
	private LoadingDialog picker;
	private ListView courseListView = null;
	private List courseList;
	SpinnerView year_spv;
	List rawCourseJson;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List parseScopes() {
		List result = new ArrayList();
		try {
			ArrayList<String> rawData = this.getIntent().getStringArrayListExtra("data");
			String rawString = rawData.get(0);
			JSONArray jArray = new JSONArray(rawString);
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject obj = jArray.getJSONObject(i);
				if (obj != null) {
					String dm = obj.get("dm").toString().trim();
					String mc = obj.get("mc").toString().trim();
					CodeItem temp = new CodeItem(dm, mc);
					result.add(temp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List loadYears() {
		List result = new ArrayList();
		try {
			MajorElectives.setRecordId(((CodeItem) this.scope_spv.getValue()).getCode());
			MajorElectives.setElectiveType("1");
			MajorElectives.setUserId(UserSession.getUserId());
			String rawString = MajorElectives.getMajorElectives();
			JSONArray jArray = new JSONArray(rawString);
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject obj = jArray.getJSONObject(i);
				if (obj != null) {
					String dm = obj.get("dm").toString().trim();
					String mc = obj.get("mc").toString().trim();
					CodeItem temp = new CodeItem(dm, mc);
					result.add(temp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	private List loadCourses() {
		List result = new ArrayList();
		try {
			OpenCourseList.setSellx(((CodeItem) this.scope_spv.getValue()).getCode());
			OpenCourseList.setNjzy(((CodeItem) this.year_spv.getValue()).getCode());
			OpenCourseList.setUserId(UserSession.getUserId());
			String results = "";
			try {
				results = OpenCourseList.loadOpenCourses();
			} catch (IOException e) {
				e.printStackTrace();
			}
			JSONObject objs = new JSONObject(results);
			JSONArray jsonarray = objs.getJSONArray("zxxq");
			// Replaced on every call and kept parallel to result, so index i in both refers to the
			// same course.
			rawCourseJson = new ArrayList<JSONObject>();
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject obj = jsonarray.getJSONObject(i);
				if (obj != null) {
					ZhengxuanBean bean = new ZhengxuanBean();
					obj.get("xuand");
					bean.setKcid(obj.getString("kcid"));
					bean.setKhfsid(obj.getString("khfsid"));
					bean.setKclb1(obj.getString("kclb1"));
					bean.setKclb2(obj.getString("kclb2"));
					bean.setKclb3(obj.getString("kclb3"));
					// Uses toString, so a non-string "xuand" value is still accepted as the flag.
					bean.setChosenFlag(obj.get("xuand").toString().trim());
					bean.setXf(obj.getString("xf"));
					bean.setCourseName(obj.getString("kcmc"));
					result.add(bean);
					rawCourseJson.add(obj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// courseList, courseData (via getResult) and displayedCourses (via onComplete) all end up
		// as this same list object.
		courseList=result;
		return result;
	}

	@Override
	public final void onComplete() {
		courseListView = (ListView) this.findViewById(R.id.yuxuan_lv_table);
		// Because displayedCourses is the same list the adapter receives, edits made in
		// onActivityResult change the adapter's data.
		displayedCourses = courseList;
		courseAdapter = new ZhengxuanAdapter(this,this, courseData);
		courseListView.setAdapter(courseAdapter);
		courseListView.setOnItemClickListener(new ZhengxuanItemClickListener(this));
	}

	@Override
	public final Object getResult() {
		courseData = loadCourses();
		return "";
	}

	public final void initPicker() {
		// Created and started at the end of onCreate, after both spinners exist.
		picker = new LoadingDialog(this);
		picker.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			String tag = data.getAction();
			// Only results whose action is "Import" and that carry a non-null course bean are
			// applied.
			if (tag != null && tag.equals("Import")) {

				ZhengxuanBean bean = data.getParcelableExtra("course");
				// Falls back to index 0 when "position" is absent. The value is used directly as
				// an index into displayedCourses.
				int position = data.getIntExtra("position", 0);
				if (bean != null) {
					((ZhengxuanBean) this.displayedCourses.get(position)).setTeacherCode(bean.getTeacherCode());
					((ZhengxuanBean) this.displayedCourses.get(position)).setTeacherName(bean.getTeacherName());
					((ZhengxuanBean) this.displayedCourses.get(position)).setClassCode(bean.getClassCode());
					((ZhengxuanBean) this.displayedCourses.get(position)).setTiaoji(bean.getTiaoji());
					((ZhengxuanBean) this.displayedCourses.get(position)).setKcid(bean.getKcid());
					((ZhengxuanBean) this.displayedCourses.get(position)).setKclb1(bean.getKclb1());
					((ZhengxuanBean) this.displayedCourses.get(position)).setKclb2(bean.getKclb2());
					((ZhengxuanBean) this.displayedCourses.get(position)).setKclb3(bean.getKclb3());
					((ZhengxuanBean) this.displayedCourses.get(position)).setXf(bean.getXf());
					((ZhengxuanBean) this.displayedCourses.get(position)).setCourseName(bean.getCourseName());
				}
			}
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wsxk);
		titleView.setText("正选");
		// This layout replaces the one set above, so the ids looked up below are resolved against
		// new_wdjx_spinner_yuxuan.
		setContentView(R.layout.new_wdjx_spinner_yuxuan);

		ArrayList<String> rawScope = this.getIntent().getStringArrayListExtra("data");
		// When there is no range data, a single CodeItem("", "无") is used so the spinner still has
		// one entry. parseScopes reads the extra again itself.
		if (rawScope != null && rawScope.size() > 0) {
			scopes = this.parseScopes();
		} else {
			scopes = new ArrayList();
			scopes.add(new CodeItem("", "无"));
		}
		// One callback instance is shared by both spinners.
		ZhengxuanLoadCallback load_cb = new ZhengxuanLoadCallback(this);
		LayoutParams tv_para = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		TextView tv1 = new TextView(this);
		tv1.setText("课程范围");
		tv1.setTextColor(Color.BLACK);
		tv1.setGravity(Gravity.CENTER);
		TextView tv2 = new TextView(this);
		tv2.setText("年级专业");
		tv2.setGravity(Gravity.CENTER);
		tv2.setTextColor(Color.BLACK);
		scope_spv = new SpinnerView(this, this.scopes, 0, load_cb, "课程范围");
		// Must follow the creation of scope_spv, because loadYears reads its value. Since index 0
		// is the initial selection, the years are loaded for the first range.
		years = this.loadYears();
		year_spv = new SpinnerView(this, this.years, 0, load_cb, "年级专业");
		ll_left = (LinearLayout) this.findViewById(R.id.yuxuan_ll_left);
		ll_right = (LinearLayout) this.findViewById(R.id.yuxuan_ll_right);
		ll_left.addView(tv1, tv_para);
		ll_left.addView(scope_spv.getRootView(), tv_para);
		ll_right.addView(tv2, tv_para);
		ll_right.addView(year_spv.getRootView(), tv_para);
		initPicker();
		confirm_btn = (Button) this.findViewById(R.id.yuxuan_tijiao);
		confirm_btn.setOnClickListener(new ZhengxuanSubmitListener(this));
	}
}
