/*
 * Shows one evaluation result as a detail table. onCreate copies the request keys from the intent
 * extras and opens a LoadingDialog. getResult sets the static Evaluation settings from those
 * fields plus the session credentials and returns fetchEvaluation's text. onComplete reads the
 * loader's result, takes the first entry of its "pjjg" array and fills a DetailTable with the
 * course, teacher and total score.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.os.Bundle;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.DetailTable;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.Evaluation;
import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkPJKCDFCK extends KingoActivity {
	private static String TAG = "NetworkPJKCDFCK";
	private LoadingDialog loader;
	private String semester = "";
	private String courseCode = "";
	private String teacherCode = "";
	private String evalStatus = "";
	private String evalRound = "";
	private String courseType = "";
	private String evalType = "";
	String responseData = "";

	/**
	 * Any exception from the setters or the fetch is printed and swallowed, and the caller then
	 * gets the empty string instead of a response.
	 */
	private String buildRequest() {
		String params = "";
		try {
			Evaluation.setSemester(this.semester);
			Evaluation.setCourseCode(this.courseCode);
			Evaluation.setTeacherId(this.teacherCode);
			Evaluation.setStatus(this.evalStatus);
			Evaluation.setCourseType(this.courseType);
			Evaluation.setRound(this.evalRound);
			Evaluation.setUserId(UserSession.getUserId());
			Evaluation.setPassword(UserSession.getPassword());
			params = Evaluation.fetchEvaluation();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("评价结果");
		setContentView(R.layout.new_jspj_pjjg);
		Bundle bundle = this.getIntent().getExtras();
		// A key missing from the extras sets that field to null. A missing extras bundle throws on
		// the first read; that exception is caught, and every field keeps its empty default.
		try {
			this.semester = bundle.getString("xnxq");
			this.evalRound = bundle.getString("pjlc");
			this.evalType = bundle.getString("pjlx");
			this.teacherCode = bundle.getString("jsdm");
			// Students always send status "20", whatever the extras hold. Other users pass the
			// "pjzt" extra through.
			if (UserSession.getUserType().equalsIgnoreCase("STU")) {
				this.evalStatus = "20";
			} else {
				this.evalStatus = bundle.getString("pjzt");
			}
			this.courseCode = bundle.getString("kcdm");
			this.courseType = bundle.getString("kclb");
		} catch (Exception e) {
			e.printStackTrace();
		}
		loader = new LoadingDialog(this);
		loader.showLoadingDialog();
	}

	@Override
	public final void onComplete() {
		Map<String, String> data = new HashMap<String, String>();
		data.put("data", loader.getResult().toString());
		responseData = data.get("data");
		TableLayout table = (TableLayout) this.findViewById(R.id.xTableLayout);
		// Teacher and student accounts run the same parsing. Any other user type leaves the table
		// empty.
		if (UserSession.getUserType().equals("TEA")) {
			final TableLayout tableLayout = new TableLayout(this);
			
			Map<String, String> rowMap = new HashMap<String, String>();
			try {
				// Only element 0 of "pjjg" is shown. A non-JSON response, an empty array or a
				// missing key throws JSONException, which is printed and leaves the table
				// unfilled.
				JSONArray array = new JSONObject(responseData)
						.getJSONArray("pjjg");
				rowMap.put("课程：", array.getJSONObject(0).getString("kcmc"));
				rowMap.put("教师：", array.getJSONObject(0).getString("jsxm"));
				rowMap.put("总分：", array.getJSONObject(0).getString("zf"));
				DetailTable detailTable = new DetailTable(this, table,
						new PjkcdfckDataLoader(this), rowMap);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (UserSession.getUserType().equals("STU")) {
			final TableLayout tableLayout = new TableLayout(this);

			Map<String, String> rowMap = new HashMap<String, String>();
			try {
				JSONArray array = new JSONObject(responseData)
						.getJSONArray("pjjg");
				rowMap.put("课程：", array.getJSONObject(0).getString("kcmc"));
				rowMap.put("教师：", array.getJSONObject(0).getString("jsxm"));
				rowMap.put("总分：", array.getJSONObject(0).getString("zf"));

				DetailTable detailTable = new DetailTable(this, table,
						new PjkcdfckDataLoader(this), rowMap);
				

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public final Object getResult() {
		return this.buildRequest();
	}

}
