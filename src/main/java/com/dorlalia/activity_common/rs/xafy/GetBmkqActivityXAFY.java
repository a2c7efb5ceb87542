/*
 * Department attendance screen: the user picks a department from a spinner and a month from a
 * dropdown, and one attendance table is shown for that choice. onCreate builds both controls and
 * opens a LoadingDialog, and getResult runs fetchData, which stores the query text in jsonData.
 * onComplete either shows the empty-data tip or passes a BmkqDataProvider to FilteredTableBuilder.
 * The provider writes keys, titles, rows and recordCount back into this activity, so these
 * package-private fields are state shared by the two classes.
 */
package com.dorlalia.activity_common.rs.xafy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.listener.DataLoader;
import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.activity_common.new_view.DropdownView;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.staff.dept.DepartmentAttendance;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 部门考勤
 */
public class GetBmkqActivityXAFY extends KingoActivity {
	static String TAG = "GetBmkqActivityXAFY";
	private TableLayout tableLayout;
	LoadingDialog loader;
	int recordCount = 0;
	/**
	 * Raw query text from the last fetchData; a blank value makes onComplete show the tip instead
	 * of a table.
	 */
	String jsonData = "";
	/**
	 * Static, so the value outlives one instance and changes only when parsed data has a flag of
	 * "1"; it is the department spinner's starting position.
	 */
	private static int defaultIndex = 0;

	private SpinnerView selector;
	private SelectionCallback listener;
	private LinearLayout tipLayout;
	private Calendar calendar = null;
	private Button dateButton;

	private List items = new ArrayList();

	/**
	 * Turns the department list JSON into CodeItem entries in array order; each element needs dm,
	 * mc and flag. The last element whose flag is "1" sets defaultIndex, so flags 0,1,0 select
	 * index 1. On a parse error the items read so far are returned.
	 */
	private static List parseItems(String data) {
		List listItems = new ArrayList();
		try {
			JSONArray jsonArray = new JSONArray(data);
			CodeItem item = null;
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				String code = obj.get("dm").toString().trim();
				String name = obj.get("mc").toString().trim();
				String flag = obj.get("flag").toString().trim();
				if (flag.trim().equals("1")) {
					defaultIndex = i;
				}
				item = new CodeItem(code, name);
				listItems.add(item);
			}
			return listItems;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listItems;
	}

	private RefreshCallback dateListener = new BmkqLoadCallback(this);

	/**
	 * The selected department code (or "" when the spinner has no value) and the month text on the
	 * date button are set on DepartmentAttendance before queryAttendance runs.
	 */
	private String fetchData() {
		CodeItem code = (CodeItem) selector.getValue();
		DepartmentAttendance
				.setDeptCode(code != null ? ((CodeItem) selector.getValue())
						.getCode() : "");
		DepartmentAttendance.setMonth(dateButton.getText().toString());
		try {
			jsonData = DepartmentAttendance.queryAttendance();
		} catch (Exception e) {
			// A failed query counts as no data, which onComplete shows as the tip.
			jsonData = "";

			e.printStackTrace();
		}
		return jsonData;

	}

	@Override
	public final void onComplete() {
		// 无数据
		if (jsonData.trim().equals("")) {
			tableLayout.removeAllViews();
			tipLayout.setVisibility(View.VISIBLE);
			return;
		}
		// 有数据
		tipLayout.setVisibility(View.GONE);
		tableLayout.removeAllViews();
		tableLayout.setBackgroundColor(Color.TRANSPARENT);
		DataLoader loader = new BmkqDataProvider(this);
		new FilteredTableBuilder(this, this.tableLayout, loader, (Map) null,
				null);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("部门考勤");
		String result = "";
		// The department list arrives as the first string of the "data" extra; without it the
		// spinner starts empty and fetchData sends an empty code.
		if (getIntent().getStringArrayListExtra("data") != null
				&& getIntent().getStringArrayListExtra("data").size() != 0) {
			result = getIntent().getStringArrayListExtra("data").get(0);
			items = parseItems(result);
		}
		listener = new BmkqResultListener(GetBmkqActivityXAFY.this);
		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);

		selector = new SpinnerView(GetBmkqActivityXAFY.this, items, defaultIndex,
				listener, "部门");
		topArea.addView(selector.getRootView(), 0);
		findViewById(R.id.jiaocai_topArea);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

		calendar = Calendar.getInstance(); // 当前日期
		int mYear = calendar.get(Calendar.YEAR); // 获取当前年份
		int mMonth = calendar.get(Calendar.MONTH);// 获取当前月份
		// Calendar months count from 0, so index 2 becomes "3"; the text is year, dash, month with
		// no leading zero, and fetchData later reads it back from the button.
		String mMonth_ = (mMonth + 1) + "";
		String startTime = mYear + "-" + mMonth_;
		DropdownView monthView = new DropdownView(this, "年月", startTime, dateListener);
		dateButton = (Button) monthView.getDisplayButton();
		topArea.addView(monthView.getRootView());

		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		tableLayout.setBackgroundResource(0);
		loader = new LoadingDialog(GetBmkqActivityXAFY.this);
		loader.showLoadingDialog();
	}

	/**
	 * Filled by BmkqDataProvider.load: the column keys, one map per record, and the titles in key
	 * order.
	 */
	List keys;
	List rows;
	List titles;
	@Override
	public final Object getResult() {
		return fetchData();
	}

}
