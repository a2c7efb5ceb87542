/*
 * Shows the details of one week-work record as a table. onCreate takes the record id from the
 * "data" intent extra and opens a LoadingDialog; without an id it shows the tip view and clears
 * the table background. getResult runs fetchDetail, which sets the login id and record id on
 * WeekWorkDetailQuery and then queries. onComplete reads the dialog's result, shows the tip for a
 * blank answer, and otherwise builds a TableFormScheduleNoSortView fed by a GzCxDetailLoader.
 */
package com.dorlalia.activity_common.office;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TableFormScheduleNoSortView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.WeekWorkDetailQuery;
import com.dorlalia.util.LoadingDialog;

import java.util.List;

/**
 * 周工作查询详情
 */
public class GetZgzCxDetailActivity extends KingoActivity {

	static String TAG = "GetZgzCxDetailActivity";
	private LoadingDialog dataSource;
	List headerList;
	List<String> rowList;
	List cellList;
	private TableLayout tableLayout;
	private LinearLayout tipLayout;
	int index = 0;
	String resultText = "";
	private String dataId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("周工作查询详情");

		// An absent extra, or one that trims to "[]", means there is no record, so no query
		// starts.
		if ((getIntent().getStringExtra("data") != null)
				&& (!(getIntent().getStringExtra("data").trim().equals("[]")))) {

			dataId = getIntent().getStringExtra("data");
			dataSource = new LoadingDialog(this);
			dataSource.showLoadingDialog();

		} else {

			tipLayout = ((LinearLayout) findViewById(R.id.jiaocai_tip));
			tipLayout.setVisibility(View.VISIBLE);
			tableLayout = ((TableLayout) findViewById(R.id.xTableLayout));
			tableLayout.setBackgroundResource(android.R.color.transparent);

		}

	}

	private String fetchDetail() {
		String detailData = "";

		// The query call takes no arguments, so both ids are set on the class first.
		WeekWorkDetailQuery.setLoginId(UserSession.getUserId());

		WeekWorkDetailQuery.setId(dataId);

		try {

			detailData = WeekWorkDetailQuery.queryWeekWorkDetail();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return detailData;

	}

	@Override
	public final void onComplete() {
		tableLayout = ((TableLayout) findViewById(R.id.xTableLayout));
		tipLayout = ((LinearLayout) findViewById(R.id.jiaocai_tip));
		tableLayout.setBackgroundResource(R.drawable.shape_bg_title_table_gray);

		resultText = (String) dataSource.getResult();
		if (resultText.trim().equals("")) {
			tipLayout.setVisibility(View.VISIBLE);

		} else {
			tipLayout.setVisibility(View.GONE);

			TableFormScheduleNoSortView noSortView = new TableFormScheduleNoSortView(
					this, tableLayout, new GzCxDetailLoader(this));

		}
	}

	@Override
	public final Object getResult() {
		return fetchDetail();
	}

}
