/*
 * Shows contact details in a table, filled from the "data" string extra of the launching intent.
 * When that extra is missing or "[]", it shows the tip view and clears the table background.
 * Otherwise it gives the table a border and fills it through ContactTableBuilder and
 * ContactDetailLoader.
 */
package com.dorlalia.activity_common.office;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.ContactTableBuilder;

import java.util.List;

public class OaContactSeacherDetailActivity extends KingoActivity{
	private static String TAG="OaContactSeacherDetailActivity";
	List items,rows,columns;
	private LinearLayout tipView;
	private TableLayout table;
	int count=0;
	String data="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("通讯录详情");
		// The null check runs first, so trim() only runs on a non-null extra; " [] " with spaces
		// also counts as empty.
		if(getIntent().getStringExtra("data")==null||getIntent().getStringExtra("data").trim().equals("[]")){
			tipView = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipView.setVisibility(View.VISIBLE);
			table = (TableLayout)findViewById(R.id.xTableLayout);
			table.setBackgroundResource(android.R.color.transparent);
		}else{
			data=getIntent().getStringExtra("data");
			
			data=data;
				table = (TableLayout)findViewById(R.id.xTableLayout);
				tipView = (LinearLayout) findViewById(R.id.jiaocai_tip);
				table.setBackgroundResource(R.drawable.shape_bg_title_table_gray);// 添加边框
				// 判空
				if (data.trim().equals("")) {
					tipView.setVisibility(View.VISIBLE);
				} else {
					tipView.setVisibility(View.GONE);
					// The builder is not stored; the activity only constructs it to fill the
					// table.
					new ContactTableBuilder(this, table, new ContactDetailLoader(OaContactSeacherDetailActivity.this));
				}
		}
	
	}
	

}
