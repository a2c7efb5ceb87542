/*
 * Shows a detail screen from the "data" string extra of the launching intent, using the layout set
 * in onCreate. If the extra is missing, "[]" or blank, a tip layout is shown instead of table
 * content. Otherwise the tip is hidden, the table gets a gray background, and a
 * TableFormScheduleNoSortView is created with a ZbapDataLoader for this activity.
 */
package com.dorlalia.activity_common.office;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TableFormScheduleNoSortView;

import java.util.List;

/**
 * 值班安排
 * @ClassName: GetZbapDetailActivity
 */
public class GetZbapDetailActivity extends KingoActivity{
	private static String logTag="GetZbapDetailActivity";	
	private LinearLayout tipLayout;				
	private TableLayout tableLayout;//表格数据
	List headerList;
	List rowList;
	List cellList;
	int rowCount=0;
	/**
	 * Holds the "data" extra; it stays "" when the extra is missing or "[]".
	 */
	String jsonData="";//接收数据
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("值班安排详情");
		// Both checks trim first, so " [] " also counts as empty and makes the table background
		// transparent.
		if(getIntent().getStringExtra("data")==null||getIntent().getStringExtra("data").trim().equals("[]"))
		{
			tipLayout=(LinearLayout)findViewById(R.id.jiaocai_tip);	
			tipLayout.setVisibility(View.VISIBLE);
			tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
			tableLayout.setBackgroundResource(android.R.color.transparent);
		}
		else{
		jsonData=getIntent().getStringExtra("data");
		this.jsonData=jsonData;
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		tipLayout =(LinearLayout)findViewById(R.id.jiaocai_tip);
		tableLayout.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
		// A whitespace-only extra such as "  " passes the "[]" check above but lands here and
		// still shows the tip.
		if(jsonData.trim().equals(""))
		{
			tipLayout.setVisibility(View.VISIBLE);
		}else{
			tipLayout.setVisibility(View.GONE);	
			// Reached only for a non-blank extra other than "[]"; the created view object is not
			// kept in a field.
			new TableFormScheduleNoSortView(this, tableLayout,new ZbapDataLoader(this));
	}
		}
	}


}
