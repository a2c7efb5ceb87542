/*
 * Shows card balance details from JSON passed in the intent extra "data", without making a request
 * itself. onCreate reads the extra, looks up the views, attaches a FilterWatcher with a
 * YktYeRefreshCallback to the hidden search box, and calls renderTable once. renderTable either
 * shows the empty tip or builds the table with a BalanceListLoader over the parsed object.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilterWatcher;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一卡通余额信息
 */
public class Cdzy_Ykt_Ye_Activity extends KingoActivity {


	static String tag = "Cdzy_Ykt_Ye_Activity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		super.titleView.setText("一卡通余额信息");

		// A missing extra leaves jsonResult null, which renderTable treats as no data.
		jsonResult =  this.getIntent().getStringExtra("data");

		LinearLayout top_ = (LinearLayout) findViewById(R.id.jiaocai_topArea);

		
		emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
		resultTable = (TableLayout) findViewById(R.id.xTableLayout);
		searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
		searchBox.setVisibility(View.GONE);
		searchBox.setHint("请输入课程关键词");
		
		searchBox.addTextChangedListener(new FilterWatcher(this, resultTable, new YktYeRefreshCallback(this)));
		renderTable();
		
		
	}

	
	private TableLayout resultTable;
	private EditText searchBox;
	private LinearLayout emptyTip;


	int rowCount =0;
	private String jsonResult = "";
	

		
	List cachedRows;
	List<String> selectedRows;
	List filteredRows;
	
	final void renderTable() {
		
		// Clearing first means a repeated call replaces the rows instead of adding to them.
		resultTable.removeAllViews();
		resultTable.setBackgroundColor(0x00000000);
		Map dataMap = new HashMap();
		// Null, blank, or an empty resultSet in either quote style shows the empty tip and nothing
		// is parsed.
		if (jsonResult == null || jsonResult.trim().equals("")
				|| jsonResult.trim().equals("{'resultSet':[]}")
				|| jsonResult.trim().equals("{\"resultSet\":[]}")) {// 查询不成功
			emptyTip.setVisibility(View.VISIBLE);
		} else {
			emptyTip.setVisibility(View.GONE);

			String filterText = null;
			if (searchBox != null && !searchBox.getText().toString().equals("")) {
				filterText = searchBox.getText().toString();
			}
			try {
				JSONObject json = new JSONObject(jsonResult);
				ArrayList tableData = new ArrayList();
				@SuppressWarnings("unused")
				InfoHeaderTableBuilder builder2 = new InfoHeaderTableBuilder(this,
						resultTable,
						new BalanceListLoader(this,json),
						tableData);

			} catch (JSONException e) {
				// A parse failure leaves the table empty with the tip hidden.
				e.printStackTrace();
			}
			
		}
		
		
	}



}
