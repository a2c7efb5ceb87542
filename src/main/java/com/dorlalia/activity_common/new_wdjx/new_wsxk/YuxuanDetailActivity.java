/*
 * Shows the detail of one pre-selected course and lets the user pick its teacher and set the
 * adjustment flag. The launching Intent supplies a course bean under "course", a list index under
 * "position" and a JSON string under "jsonstr". Five text views are filled from that JSON, and its
 * "js" array becomes the entries of a teacher spinner. The checkbox starts from the bean's tiaoji
 * value. Clicks, spinner loads and checkbox changes are passed to separate listener objects, each
 * built with this activity.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.YuxuanBean;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YuxuanDetailActivity extends KingoActivity {
	/**
	 * 课程任课老师信息
	 */
	private static String logTag = "YuxuanDetailActivity";

	
	private List teachers;
	private SpinnerView teacher_spv;
	private JSONObject jsonData;
	private Button back_btn;
	private LinearLayout detail_ll;
	private CheckBox tiaoji_cb;
	private YuxuanBean course;

	/**
	 * Builds one CodeItem(jsdm, jsxm) per object in the "js" array, in array order. It needs
	 * jsonData to be parsed first. If jsonData is null or the array is missing, the exception is
	 * caught and the items gathered so far are returned, which may be an empty list.
	 */
	private List loadTeachers() {
		List result = new ArrayList();
		
		try {
			JSONArray jsArray = jsonData.getJSONArray("js");
			for (int i = 0; i < jsArray.length(); i++) {
				JSONObject obj = jsArray.getJSONObject(i);
				if(obj != null){
					String jsdm = obj.get("jsdm").toString().trim();
					String jsxm = obj.get("jsxm").toString().trim();
					CodeItem temp = new CodeItem(jsdm ,jsxm);
					result.add(temp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuxuan_detail);
		course = this.getIntent().getParcelableExtra("course");
		courseBean=this.getIntent().getParcelableExtra("course");
		position=this.getIntent().getIntExtra("position", 0);
		String jsonStr = this.getIntent().getStringExtra("jsonstr");
		try {
			// A parse failure here leaves jsonData null and skips every setText below. If one
			// later getString throws, the text views after it keep their layout defaults.
			jsonData = new JSONObject(jsonStr);
			((TextView)this.findViewById(R.id.yuxuan_xf)).setText(jsonData.getString("xf"));
			((TextView)this.findViewById(R.id.yuxuan_lb)).setText(jsonData.getString("kclb"));
			((TextView)this.findViewById(R.id.yuxuan_xianx)).setText(jsonData.getString("xianx"));
			((TextView)this.findViewById(R.id.yuxuan_yix)).setText(jsonData.getString("yix"));
			((TextView)this.findViewById(R.id.yuxuan_kex)).setText(jsonData.getString("kex"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		titleView.setText(course.getCourseName());
		
		YuxuanDetailCallback load_cb = new YuxuanDetailCallback(this);
		// Must run after jsonData is parsed above, because loadTeachers reads its "js" array.
		teachers = loadTeachers();
		LayoutParams tv_para = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		TextView tv = new TextView(this);
		tv.setText("任课老师");
		tv.setTextColor(Color.BLACK);
		tv.setGravity(Gravity.CENTER);
		// The spinner starts at index 0, so the first teacher in "js" is the initial selection.
		teacher_spv = new SpinnerView(this,teachers, 0, load_cb,"任课老师");
		detail_ll = (LinearLayout) this.findViewById(R.id.yuxuan_detail_ll);
		detail_ll.addView(tv, tv_para);
		detail_ll.addView(teacher_spv.getRootView(), tv_para);
		back_btn = (Button) findViewById(R.id.yuxuan_detail_ok);
		back_btn.setOnClickListener(new YuxuanDetailBackListener(this));
		tiaoji_cb = (CheckBox) this.findViewById(R.id.yuxuan_detail_tiaoji);
		// Only the string "1" counts as checked, and only that branch also marks the box selected.
		// Any other value leaves it unchecked.
		if(courseBean.getTiaoji().equals("1"))
		{
			tiaoji_cb.setChecked(true);
			tiaoji_cb.setSelected(true);
		}else
		{
			tiaoji_cb.setChecked(false);
		}
		
		// The listener is attached after the initial setChecked, so setting the starting state
		// does not trigger it.
		tiaoji_cb.setOnCheckedChangeListener(new YuxuanDetailCheckListener(this));
	}
	/**
	 * These two fields are package-private, so other classes in this package can read them.
	 * position is 0 when the Intent has no "position" extra.
	 */
	YuxuanBean courseBean;
	int position;
}
