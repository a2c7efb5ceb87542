/*
 * Shows a schedule entry's detail, passed as the "data" intent extra, in a table. onCreate checks
 * the extra: if it is null, "[]" or blank, the tip layout is shown instead. Otherwise the tip is
 * hidden and the table layout goes to TableFormScheduleNoSortView with an RcapDetailListLoader
 * bound to this activity.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TableFormScheduleNoSortView;

import java.util.List;

public class GetRcapDetailActivity extends KingoActivity {

	private TableLayout tableLayout;
	private LinearLayout tipLayout;
	private static String logTag = "GetRcapDetailActivity";
	List sectionList;
	List itemList;
	List extraList;
	int rowCount = 0;
	String detailData = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    this.setContentView(R.layout.new_wdjx_jiaocai_noboader);
	    titleView.setText("日程安排详情");
	    String data = "";
	    Intent intent=this.getIntent();
	    data = getIntent().getStringExtra("data");
	    // The value is trimmed first, so " [] " also counts as empty here, and the table is made
	    // transparent.
	    if(data==null||data.trim().equals("[]")){
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			tableLayout = (TableLayout) this.findViewById(R.id.xTableLayout);
			tableLayout.setBackgroundResource(android.R.color.transparent);
		}else{
			detailData=intent.getStringExtra("data");
		    detailData = getIntent().getStringExtra("data");
		    detailData=detailData;
		    tableLayout = (TableLayout) this.findViewById(R.id.xTableLayout);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tableLayout.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
			// A blank extra passes the first check because "" is not "[]", so the tip is shown
			// while the table keeps its gray background.
			if(detailData.trim().equals("")){
				tipLayout.setVisibility(View.VISIBLE);
			} else {
				tipLayout.setVisibility(View.GONE);
				// The view is built only for its effect on tableLayout; the instance is not kept.
				new TableFormScheduleNoSortView(this, tableLayout, new RcapDetailListLoader(this));
			}
		}
	}
}
