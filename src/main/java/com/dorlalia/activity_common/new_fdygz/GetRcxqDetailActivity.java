/*
 * Loads a detail record for the year, unit code and post code carried in the starting intent, and
 * shows each returned JSON object as its own table section. onCreate stores the three extras and
 * opens a LoadingDialog. getResult runs the query through the static DetailService, and onComplete
 * parses the loader's result text into the table. When the table ends up with no rows, the tip
 * layout is shown instead.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.service.student2.DetailService;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRcxqDetailActivity extends KingoActivity{
	private static String logTag="GetRcxqDetailActivity";
	private LinearLayout tipLayout;
	private LoadingDialog loader;
	private String resultJson = "";
	private String year="";
	private String unitCode="";
	private String postCode="";
	List postList;
	List<String> gradeList;
	private TableLayout  tipTable;
	List rowList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("岗位信息");
		Intent intent=getIntent();
		this.year=intent.getStringExtra("xn");
		this.unitCode=intent.getStringExtra("dwdm");
		this.postCode=intent.getStringExtra("gwdm");
		loader=new LoadingDialog(GetRcxqDetailActivity.this);
		loader.showLoadingDialog();
	}
	/**
	 * DetailService takes its parameters through static setters, so all three must be set before
	 * query(). Any exception from the query leaves the result as the empty string.
	 */
	private String loadDetail(){
		DetailService.setYear(this.year);
		DetailService.setUnitCode(this.unitCode);
		DetailService.setPostCode(this.postCode);
		String retult="";
		try {
			retult=DetailService.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retult;
	}

	@Override
	public final Object getResult() {
		return loadDetail();
	}

	@Override
	public final void onComplete(){
		resultJson = loader.getResult().toString();
		findViewById(R.id.jiaocai_topArea);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		tipTable=(TableLayout) this.findViewById(R.id.xTableLayout);
		// Clears rows left by any earlier completion so sections are not appended twice.
		// Background colour 0 makes the table fully transparent.
		tipTable.removeAllViews();
		tipTable.setBackgroundColor(0);
		try {
			JSONArray mqArray = new JSONArray(resultJson);
			if (mqArray.length() != 0) {
				for (int i = 0; i < mqArray.length(); i++) {
					JSONObject obj = mqArray.getJSONObject(i);
					ArrayList biaodiList= new ArrayList();
					Map map = new HashMap();
					map.put("岗位名称:", obj.getString("gwmc"));
					biaodiList.add(map);
					// Each array element gets its own builder with a one-entry list pairing the
					// label with that element's gwmc value, so an array of two objects yields two
					// builders.
					FilteredTableBuilder tabelBuilder = new FilteredTableBuilder(
							GetRcxqDetailActivity.this, tipTable,
							new RcxqDetailDataProvider(GetRcxqDetailActivity.this,obj),
							null, biaodiList);
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// An empty array, or text that fails to parse before any section is built (including ""
		// from a failed query), leaves the table without children and so shows the tip.
		if (tipTable.getChildCount()==0) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
		}
	}
}
