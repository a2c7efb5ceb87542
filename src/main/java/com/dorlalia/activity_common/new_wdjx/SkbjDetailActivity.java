/*
 * Shows, for each teaching class code received, the course name, class code and merged headcount
 * fetched from the server, with one header table per code. onCreate reads the extras, splits the
 * term and starts a LoadingDialog with this activity handed in as its callback. getResult then
 * runs loadDetails, and onComplete takes that list back from dataLoader and renders it into
 * xTableLayout. The jiaocai_tip view is shown whenever nothing could be rendered.
 */
package com.dorlalia.activity_common.new_wdjx;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.service.evaluation.ClassesByTeachingClass;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SkbjDetailActivity extends KingoActivity {
	private static String logTag = "JxrwDetailActivity";

	private LoadingDialog dataLoader;
	private TableLayout tableLayout;
	private LinearLayout tipLayout;
	List rows;
	List columnKeys;
	List columnTitles;

	private String skbj = "";
	private String skbjdm = "";
	private String xnxq = "";
	private String courseCode = "";
	private String year = "";
	private String term = "";
	ArrayList results = new ArrayList();

	private List loadDetails() {
		String ret = "";
		List resultList = new ArrayList();
		try {
			// One request per comma-separated code, with replies kept in code order; an exception
			// stops the loop, so the list holds only the replies gathered before it.
			String skbjdms[] = skbjdm.split(",");// array of teaching class codes
			for (int i = 0; i < skbjdms.length; i++) {
				ClassesByTeachingClass.setYear(this.year);
				ClassesByTeachingClass.setTerm(this.term);
				ClassesByTeachingClass.setTeachingClassCode(skbjdms[i]);
				ret = ClassesByTeachingClass.getAdminClasses();
				resultList.add(ret);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultList;
	}

	@Override
	public final void onComplete() {
		// The cast matches loadDetails, which returns an ArrayList of reply strings.
		results = (ArrayList) this.dataLoader.getResult();

		if ((results == null) || results.size() == 0) {
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			View topArea = findViewById(R.id.jiaocai_topArea);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
			// Clears rows from any earlier render before new ones are added.
			tableLayout.removeAllViews();
			tableLayout.setBackgroundColor(Color.TRANSPARENT);

			if (results.size() > 0) {
				for (int i = 0; i < results.size(); i++) {
					try {
						JSONObject tempJson = new JSONObject((String) results.get(i));
						// Each reply must be a JSON object whose xzbjstr object carries kc, skbjdm
						// and hbrs; bad JSON or a missing key throws JSONException and only that
						// reply is skipped.
						JSONObject pkdataJson = tempJson.getJSONObject("xzbjstr");

						// Each header row is its own one-entry map from label to value, and the
						// list keeps them in display order.
						ArrayList<Map<String, String>> headerAttr = new ArrayList<Map<String, String>>();
						Map<String, String> course = new HashMap<String, String>();
						course.put("课程名称:", pkdataJson.getString("kc"));
						Map<String, String> theoryTeacher = new HashMap<String, String>();
						theoryTeacher.put("上课班级: ", pkdataJson.getString("skbjdm"));
						Map<String, String> xs = new HashMap<String, String>();
						xs.put("合并人数:", pkdataJson.getString("hbrs"));
						headerAttr.add(course);
						headerAttr.add(theoryTeacher);
						headerAttr.add(xs);

						new InfoHeaderTableBuilder(this, tableLayout, new SkbjDetailLoader(this, tempJson), headerAttr);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			// If every reply was skipped and no child was added, the tip is shown even though
			// results was non-empty.
			if (tableLayout.getChildCount() == 0) {
				tipLayout.setVisibility(View.VISIBLE);
			} else {
				tipLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final Object getResult() {
		return loadDetails();
	}

	/**
	 * func:create view param None return void
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("上课班级详情");
		skbj = getIntent().getStringExtra("skbj");
		skbjdm = getIntent().getStringExtra("skbjdm");
		xnxq = getIntent().getStringExtra("xnxq");
		courseCode = getIntent().getStringExtra("kcdm");
		// The first four characters are the year and the rest the term, as in GetSkbhActivity.
		year = xnxq.substring(0, 4);
		term = xnxq.substring(4);

		// The activity itself is passed as the second argument, pairing this load with its
		// getResult and onComplete.
		dataLoader = new LoadingDialog(this, this);
		dataLoader.showLoadingDialog();

	}

}
