/*
 * Lists a class's students from a JSON array passed in the "students" intent extra, with a search
 * box that filters the list by name. parseStudents turns the array into list items for a
 * NoticeArrowListAdapter, and filterStudents rebuilds and narrows that adapter on each search
 * change. getResult queries StudentRecordQuery using queryText, and onComplete opens
 * GetXsdaActivity with studentLoader's result as the "data" extra.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_wdsw.GetXsdaActivity;
import com.dorlalia.service.student.StudentRecordQuery;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GetSkbjStudentListActivity extends KingoActivity {
	static String TAG = "GetSkbjStudentListActivity";
	private NoticeArrowListAdapter courseAdapter;
	private LinearLayout emptyTip;
	ListView permissionListView;
	String queryText = "";
	private EditText search_teacher_edit;
	private String skbjOrStudent = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_ggfw_school_notify_seacher);
		titleView.setText("班级学生列表");
		
		
		
		// Without the extra, only the empty tip is shown, and the list and search box are never
		// bound.
		if(this.getIntent().getStringExtra("students")==null){
			emptyTip = (LinearLayout) findViewById(R.id.nofify_tip);
			emptyTip.setVisibility(View.VISIBLE);
		}
		else{
		skbjOrStudent = getIntent().getStringExtra("students");
		permissionListView = (ListView) findViewById(R.id.nofify_lv_table);
		emptyTip = (LinearLayout) findViewById(R.id.nofify_tip);
		search_teacher_edit = (EditText) findViewById(R.id.txl_ck_seacher);
		search_teacher_edit.addTextChangedListener(new StudentSearchTextWatcher(this));
		
		// parseStudents sets courseAdapter, so it must run before setAdapter.
		parseStudents();
		permissionListView.setAdapter(this.courseAdapter);
		if (permissionListView.getAdapter().isEmpty()) {
			emptyTip.setVisibility(View.VISIBLE);
		} else {
			emptyTip.setVisibility(View.GONE);
		}
		}

	}

	/**
	 * Each student object gives yhxh as the key, xm as both the sub text and the remark, and bjmc
	 * as the title. Any JSON error produces an empty adapter, which discards the rows already
	 * parsed.
	 */
	private void parseStudents() {
		try {
			JSONArray dataJs = new JSONArray(this.skbjOrStudent);
			int len = dataJs.length();
			List<ListItem> items = new ArrayList<ListItem>();
			for (int i = 0; i < len; i++) {
				ListItem temp = new ListItem();
				temp.setKey(dataJs.getJSONObject(i).getString("yhxh").trim());
				temp.setSubText(dataJs.getJSONObject(i).getString("xm").trim());
				temp.setRemark(dataJs.getJSONObject(i).getString("xm").trim());
				temp.setTitle(dataJs.getJSONObject(i).getString("bjmc").trim());
				items.add(temp);
			}
			this.courseAdapter = new NoticeArrowListAdapter(this, items, new StudentSelectListener(this));
		} catch (JSONException e1) {
			e1.printStackTrace();
			ArrayList items = new ArrayList();
			this.courseAdapter = new NoticeArrowListAdapter(this, items, new StudentSelectListener(this));
		}
	}

	/**
	 * Sets queryText as the login id and runs the query. Any exception makes the result an empty
	 * string.
	 */
	private String fetchQueryResult() {
        StudentRecordQuery.setLoginId(this.queryText);
        String result = "";
        try {
            result = StudentRecordQuery.queryStudentRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
	/**
	 * Reparses the full list first, so each search filters all students rather than the previous
	 * result. Matching is a case-insensitive substring test on the name (the remark). The method
	 * always returns 0.
	 */
	final int filterStudents(String  nameOrId){
		parseStudents();
		List<ListItem> items = new ArrayList<ListItem>();
		for(int i=0;i<this.courseAdapter.getCount();i++){
			if(((ListItem)this.courseAdapter.getItem(i)).getRemark().toString().toLowerCase().contains(nameOrId.toLowerCase())){
				items.add((ListItem)this.courseAdapter.getItem(i));
				String str = TAG;
			}
		}
		String str = TAG;
		String sb = "onTextChanged" + items.size();
		// An empty query or zero matches restores the full list instead of showing nothing.
		if (items.size() <= 0 || nameOrId.equals("")) {
			parseStudents();
			permissionListView.setAdapter(this.courseAdapter);
		} else {
		    this.courseAdapter = new NoticeArrowListAdapter(this, items, new StudentSelectListener(this));
			permissionListView.setAdapter(this.courseAdapter);
		}
		return 0;
	}

	@Override
	public final void onComplete() {
		Intent intent = new Intent(this, GetXsdaActivity.class);
		// The loader's result is passed as text under "data".
		intent.putExtra("data", this.studentLoader.getResult().toString());
		AppUtils2.openActivityOrAlert(this, intent);
	}

	LoadingDialog studentLoader;

	@Override
	public final Object getResult() {
		return fetchQueryResult();
	}

}
