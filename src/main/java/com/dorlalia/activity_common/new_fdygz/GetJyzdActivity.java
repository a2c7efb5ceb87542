/*
 * Collects a start date and an end date, queries DateService with them and opens
 * GetJyzdListActivity with the result. Both dates are kept in the values map under "szkssj" and
 * "szjssj", seeded with today's date in onCreate before buildForm draws one row per key. Each
 * row's button gets a JyzdDateClickListener with its index and row view. showPicker records a view
 * and key in fields and opens dialog 1, a DatePickerDialog whose listener holds this activity.
 * startQuery shows a LoadingDialog, getResult runs saveDates with the map's current dates, and
 * onComplete forwards the loader's result string as the "data" extra.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.service.student2.DateService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class GetJyzdActivity extends KingoActivity {

	private static String tag = "GetJyzdActivity";
	LoadingDialog loader;
	private LinearLayout tipLayout;
	private TableLayout table;
	private LinearLayout bottomLayout;
	/**
	 * Raw map keyed "szkssj" and "szjssj" whose values are date strings, cast back to String when
	 * read by saveDates.
	 */
	Map values = new HashMap();
	/**
	 * Set together with selectedKey by showPicker just before the dialog opens, so both describe
	 * the most recent showPicker call when the dialog's listener runs.
	 */
	View selectedView;
	String selectedKey;

	// 获得日历实例
	private Calendar calendar = Calendar.getInstance();

	/**
	 * 显示加载对话框并开始查询
	 */
	static void startQuery(GetJyzdActivity activity) {
		activity.loader = new LoadingDialog(activity);
		activity.loader.showLoadingDialog();
	}

	/**
	 * 构建起止日期的选择表单及查看按钮
	 */
	private void buildForm() {
		// Parallel arrays: index i pairs a title with its key, and the row is tagged "control" +
		// i, e.g. "control0" for the start row.
		String titleArray[] = new String[] { "设置开始时间", "设置结束时间" };
		String keyArray[] = new String[] { "szkssj", "szjssj" };

		for (int i = 0; i < titleArray.length; i++) {
			View rowView = getLayoutInflater().inflate(
					R.layout.new_edit_select, null);
			TextView titleView = (TextView) rowView
					.findViewById(R.id.notify_title);
			Button icoButton = (Button) rowView
					.findViewById(R.id.notify_downbtn);
			icoButton.setOnClickListener(new JyzdDateClickListener(this, i, rowView));
			// Calendar.MONTH is zero-based, hence +1; the month is zero-padded but the day is not,
			// e.g. month index 2 and day 5 give "-03-5" after the year.
			int month = calendar.get(Calendar.MONTH) + 1;
			String dateString = calendar.get(Calendar.YEAR) + "-"
					+ (month < 10 ? "0" + month : month) + "-"
					+ calendar.get(Calendar.DATE);
			EditText gradeEdit = (EditText) rowView
					.findViewById(R.id.notify_grade);
			gradeEdit.setText(dateString);
			titleView.setText(titleArray[i]);
			rowView.setTag("control" + i);
			table.addView(rowView);
		}

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
		lp.setMargins(5, 5, 5, 5);

		Button queryButton = new MyButton(this);
		queryButton.setText("查看");
		queryButton.setOnClickListener(new JyzdRefreshClickListener(this));
		bottomLayout.addView(queryButton, lp);
	}

	/**
	 * 依据选定的起止日期调用接口
	 * 
	 * @return 接口返回的数据，用于onComplete
	 */
	private String saveDates() {
		// The dates come from values, not from the edit texts, so a date shown in a row only
		// reaches the service if it was also written into the map.
		DateService.setStartTime((String) values.get("szkssj"));
		DateService.setEndTime((String) values.get("szjssj"));
		String name = (String) values.get("szkssj");
		String name1 = (String) values.get("szjssj");
		String YearCode = "";
		// On failure the exception is printed and an empty string is returned, which onComplete
		// still forwards.
		try {
			YearCode = DateService.query();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return YearCode;
	}

	/**
	 * 获得日历控件并弹出
	 * 
	 * @param key
	 *            控件的键名
	 * @param view
	 *            控件的视图，用于依据用户的选择，调整视图显示
	 */
	public final void showPicker(String key, View view) {
		selectedView = view;
		selectedKey = key;
		// Dialogs shown with showDialog are created once by onCreateDialog and then reused by the
		// Activity for later calls with the same id.
		showDialog(1);
	}

	/**
	 * 获得数据后，转向下一个页面
	 */
	@Override
	public final void onComplete() {
		Intent intent = new Intent(GetJyzdActivity.this,
				GetJyzdListActivity.class);
		intent.putExtra("data", loader.getResult().toString());
		AppUtils2.openActivityOrAlert(GetJyzdActivity.this, intent);
	}

	/**
	 * 调用接口获得数据
	 * 
	 * @return 接口返回的数据，用于对象方法onComplete的参数
	 */
	@Override
	public final Object getResult() {
		return this.saveDates();
	}

	/**
	 * 页面初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LoginActivity.activityStack.add(GetJyzdActivity.this);// 添加到栈中
		titleView.setText("就业指导");
		setContentView(R.layout.new_wdjx_jiaocai_noboader);

		LinearLayout topLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

		table = (TableLayout) this.findViewById(R.id.xTableLayout);
		table.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
		bottomLayout = (LinearLayout) findViewById(R.id.jiaocai_BottomArea);

		int month = calendar.get(Calendar.MONTH) + 1;
		String dateString = calendar.get(Calendar.YEAR) + "-"
				+ (month < 10 ? "0" + month : month) + "-"
				+ calendar.get(Calendar.DATE);
		// Both ends start as today, in the same format buildForm displays, so querying without
		// picking sends today for both.
		values.put("szkssj", dateString);
		values.put("szjssj", dateString);

		buildForm();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			// DatePickerDialog takes the zero-based month, so MONTH is passed without the +1 used
			// for display.
			dialog = new DatePickerDialog(this, new JyzdDateSetListener(this),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DATE));
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
}
