/*
 * Shows one student's fee totals and fee details in a header table. onCreate reads xn, xq_m and
 * yhxh from the intent and opens the loading dialog, and getResult calls fetchDetail. onComplete
 * reads the loader's result and shows the tip when it is empty. Otherwise it builds three total
 * rows and hands the whole response to FeeDetailLoader.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.service.student.FeeRecordFetcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFdyJfxxDetailActivity extends KingoActivity {
	private static String TAG = "GetFdyJfxxDetailActivity";
	private  LoadingDialog loader;
	private TableLayout  table;
	private LinearLayout tipView;
	private List rows = new ArrayList();
	private String year = "";
	private String term = "";
	private String userId = "";
	private String jsonData = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_wdjx_jiaocai);
		titleView.setText("交费信息");
		//取各输入参数
		year =  getIntent().getStringExtra("xn");
		term =  getIntent().getStringExtra("xq_m");
		userId =  getIntent().getStringExtra("yhxh");

		loader = new LoadingDialog(this);
		loader.showLoadingDialog();
	}


	/**
	 * Only the year and the student id go to FeeRecordFetcher's static setters, so the term read
	 * in onCreate plays no part in the fetch. Any exception yields an empty string.
	 */
	private String fetchDetail() {
		String result = "";
		try {
			FeeRecordFetcher.setYear(year);
			FeeRecordFetcher.setLoginId(userId);;
			result = FeeRecordFetcher.fetch();
	} catch (Exception e) {
		e.printStackTrace();
	}
	return result;
}

@Override
public Object getResult() {
	return fetchDetail();
}

@Override
public void onComplete() {
	//解析服务端返回数据

	String data = loader.getResult().toString().trim();
	jsonData = data;

	// An empty response clears the table and shows the tip without any parsing.
	if(jsonData==null || jsonData.equals("")){
		tipView = (LinearLayout)findViewById(R.id.jiaocai_tip);
		tipView.setVisibility(View.VISIBLE);
		table = (TableLayout)findViewById(R.id.xTableLayout);
		table.removeAllViews();
		table.setBackgroundColor(Color.TRANSPARENT);
		return;
	}
	//初始化界面对象
	View xTableLayout = findViewById(R.id.jiaocai_topArea);
	tipView = (LinearLayout)findViewById(R.id.jiaocai_tip);
	table = (TableLayout)findViewById(R.id.xTableLayout);
	table.removeAllViews();
	table.setBackgroundColor(Color.TRANSPARENT);

	try {
		// The result is read again into a local that hides the field. It must be a JSON object
		// whose "sum" object holds allyjje, allsjje and allqjje.
		String  jsonData= loader.getResult().toString().trim();
		JSONObject json = new JSONObject(jsonData);
		JSONObject sum = json.getJSONObject("sum");
		ArrayList	items = new ArrayList();
		// Each total goes in its own single-entry map, so the builder gets three header rows in
		// the order due, paid, owed.
		Map<String, String> rowA = new HashMap<String, String>();
		rowA.put("应交金额", sum.getString("allyjje"));
		Map<String, String> rowB = new HashMap<String, String>();
		rowB.put("实交金额", sum.getString("allsjje"));
		Map<String, String> rowC = new HashMap<String, String>();
		rowC.put("欠交金额", sum.getString("allqjje"));

		items.add(rowA);
		items.add(rowB);
		items.add(rowC);
		InfoHeaderTableBuilder builder = new InfoHeaderTableBuilder(this,table, new FeeDetailLoader(this,json),items);
	} catch (JSONException e) {
		e.printStackTrace();
	}

	// If bad JSON or a missing key stopped the build before any row was added, the tip is shown.
	if(table.getChildCount()==0){
		tipView.setVisibility(View.VISIBLE);
	}else{
		tipView.setVisibility(View.GONE);
	}


		}






	}
