/*
 * Shows records from the "data" intent extra as a table, or the tip layout when there is nothing
 * to show. A missing extra, or one that trims to "[]", takes the empty branch at once. Otherwise
 * non-blank text hides the tip and hands the table to a FilteredTableBuilder fed by
 * WjtfjlDataProvider.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetWjtfjlActivity extends KingoActivity {
	private static String logTag="GetWjtfjlActivity";
	private  LinearLayout tipLayout;
	int count = 0;
	List<Map<String, String>> recordList;
	List<String> keyList;
	List<String> labelList;
	private TableLayout  resultTable;
	String dataJson="";
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("违纪突发记录");

		// Only the exact trimmed text "[]" counts as empty here, so "[ ]" falls through and builds
		// a table. Whitespace-only text also falls through, but it still ends up showing the tip
		// in the inner check.
		if(getIntent().getStringExtra("data")==null||getIntent().getStringExtra("data").trim().equals("[]")){
			tipLayout=(LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			resultTable=(TableLayout) this.findViewById(R.id.xTableLayout);
			resultTable.setBackgroundColor(Color.TRANSPARENT);	
		}else{
			dataJson=getIntent().getStringExtra("data");
			Log.i(logTag, "dada ="+dataJson.trim());
	        resultTable=(TableLayout) this.findViewById(R.id.xTableLayout);
	        tipLayout=(LinearLayout) findViewById(R.id.jiaocai_tip);
	      
	        if(dataJson.trim().equals("")){
	        	tipLayout.setVisibility(View.VISIBLE);
	        }else{
	        	tipLayout.setVisibility(View.GONE);
	        	ArrayList biaodiList = new ArrayList();
	        	FilteredTableBuilder tabelBuilder = new FilteredTableBuilder(GetWjtfjlActivity.this, resultTable,new WjtfjlDataProvider(GetWjtfjlActivity.this),null, biaodiList);
	        }
		}
	}
}
