/*
 * Shows one student's reward records, one header table per record. onCreate reads xn, xq_m and
 * yhxh from the intent and opens the loading dialog, and getResult fetches the records by student
 * id. onComplete either shows the empty tip or finds the table and calls fillTable.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.service.student.RewardRecordFetcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFdyJlxxDetailActivity extends KingoActivity {
	private static String TAG = "GetJlxxActivity";
	private  LoadingDialog loader;
	private TableLayout  table;
	private LinearLayout tipView;
	private int count =0;
	private String year = "";
	private String term = "";
	private String userId = "";
	private String jsonData = "";
	List itemsA =null;
	List itemsB =null;
	List itemsC =null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("奖励信息");
		//取各输入参数
		year =  getIntent().getStringExtra("xn");
		term =  getIntent().getStringExtra("xq_m");
		userId =  getIntent().getStringExtra("yhxh");

		loader = new LoadingDialog(this);
		loader.showLoadingDialog();
	}

	/**
	 * The student id is set on RewardRecordFetcher's static state before fetch. The year and term
	 * read in onCreate are not passed to it. An exception gives an empty string.
	 */
	private String loadData() {

		RewardRecordFetcher.setLoginId(userId);

		String result = "";
		try {
			result = RewardRecordFetcher.fetch();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public Object getResult() {
		return loadData();
	}

	@Override
	public void onComplete() {
		String data = loader.getResult().toString().trim();
		jsonData = data;

		// An empty response clears the table and shows the tip without parsing.
		if(jsonData==null || jsonData.equals("")){
			tipView = (LinearLayout)findViewById(R.id.jiaocai_tip);
			tipView.setVisibility(View.VISIBLE);
			table = (TableLayout)findViewById(R.id.xTableLayout);
			table.removeAllViews();
			table.setBackgroundColor(Color.TRANSPARENT);
			return;
		}else{
			View xTableLayout = findViewById(R.id.jiaocai_topArea);
			tipView = (LinearLayout)findViewById(R.id.jiaocai_tip);
			// The table is looked up here because fillTable uses the field without looking it up
			// itself.
			table = (TableLayout)findViewById(R.id.xTableLayout);
			fillTable();
		}






	}


	/**
	 * Expects a JSON array. Each record becomes its own InfoHeaderTableBuilder block, with the
	 * record passed to JlxxDetailLoader.
	 */
	private void fillTable() {
		table.removeAllViews();
		table.setBackgroundColor(Color.TRANSPARENT);

		try {
			JSONArray json = new JSONArray(jsonData);
			boolean dataExists = (json.length()!=0);

			if (dataExists){
				for(int i=0;i<json.length();i++){
					JSONObject jsonObj = json.getJSONObject(i);
					Map<String, String> headerRow = new HashMap<String, String>();

					String xn = jsonObj.getString("xn");
					String xq = jsonObj.getString("xq");

					// xn and xq are joined with no separator, so xn "2022" and xq "1" give the
					// header "20221".
					headerRow.put("学年学期:", xn+xq);

					new InfoHeaderTableBuilder( this, table, new JlxxDetailLoader(this, jsonObj), headerRow);
				}
			}


		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The tip is shown when nothing was added, whether the array was empty or parsing failed.
		if(table.getChildCount()==0){
			tipView.setVisibility(View.VISIBLE);
		}else{
			tipView.setVisibility(View.GONE);
		}
	}



}
