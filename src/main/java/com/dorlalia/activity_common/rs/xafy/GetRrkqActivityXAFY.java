/*
 * Personal attendance screen: it shows one attendance table for the logged-in user and a month
 * chosen in a dropdown. onCreate builds the month dropdown and opens a LoadingDialog, and
 * getResult runs fetchData, which stores the PersonalAttendance result in jsonData. onComplete
 * shows the tip for blank data or passes an RrkqDataProvider to FilteredTableBuilder, and that
 * provider fills keys, titles, rows and recordCount on this activity.
 */
package com.dorlalia.activity_common.rs.xafy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.listener.DataLoader;
import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.activity_common.new_view.DropdownView;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.records.PersonalAttendance;
import com.dorlalia.util.LoadingDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 个人考勤
 */
public class GetRrkqActivityXAFY extends KingoActivity {
	private static String TAG = "GetRrkqActivityXAFY";
	private TableLayout tableLayout;
	LoadingDialog loader;
	int recordCount = 0;
	String jsonData = "";

	private Button dateButton;
	private Calendar calendar = null;
	private LinearLayout tipLayout;

	/**
	 * Each month change shows a new loading dialog through this callback.
	 */
	private RefreshCallback dateListener = new RrkqLoadCallback(this);

	/**
	 * The user id comes from UserSession and the month from the dropdown's button text, and both
	 * are set before query runs; a query exception leaves jsonData empty.
	 */
	private String fetchData() {
		PersonalAttendance.setLoginId(UserSession.getUserId());

		PersonalAttendance.setYearMonth(dateButton.getText().toString());
		try {
			jsonData = PersonalAttendance.query();
		} catch (Exception e) {
			jsonData = "";
			e.printStackTrace();
		}
		return jsonData;
	}

	@Override
	public final void onComplete() {
		// 无数据
		if (jsonData.trim().equals("")) {
			// Old rows are cleared so that an empty month does not leave the previous month's
			// table visible under the tip.
			tableLayout.removeAllViews();
			tipLayout.setVisibility(View.VISIBLE);
			return;
		}
		// 有数据
		tipLayout.setVisibility(View.GONE);
		tableLayout.removeAllViews();
		tableLayout.setBackgroundColor(Color.TRANSPARENT);
		DataLoader loader = new RrkqDataProvider(this);
		new FilteredTableBuilder(this, this.tableLayout, loader, (Map) null,
				null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("个人考勤");
		calendar = Calendar.getInstance(); // 当前日期
		int mYear = calendar.get(Calendar.YEAR); // 获取当前年份
		int mMonth = calendar.get(Calendar.MONTH);// 获取当前月份
		String mMonth_ = (mMonth + 1) + "";
		// Month index 0 becomes "1", so the start value is year-dash-month without a leading zero.
		String startTime = mYear + "-" + mMonth_;
		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		DropdownView monthView = new DropdownView(this, "年月", startTime, dateListener);
		dateButton = (Button) monthView.getDisplayButton();
		topArea.addView(monthView.getRootView());

		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		tableLayout.setBackgroundResource(0);
		loader = new LoadingDialog(GetRrkqActivityXAFY.this);
		loader.showLoadingDialog();

	}

	/**
	 * Written by RrkqDataProvider.load and handed back through TripleListResult.
	 */
	List keys;
	List rows;
	List titles;
	@Override
	public final Object getResult() {
		return fetchData();
	}
}
