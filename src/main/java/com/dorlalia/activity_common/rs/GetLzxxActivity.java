/*
 * Shows salary records for a chosen month, account set and batch. onCreate turns the first and
 * second entries of the "data" intent extra into CodeItem lists for two spinners, adds a month
 * dropdown set to the current year and month, then starts a LoadingDialog. queryRemote fills
 * SalaryDetail's static fields from the three pickers and returns its query response, which
 * getResult hands back. onComplete reads loader.getResult(), parses it as a JSON array and renders
 * a non-empty result into the table; otherwise it shows the tip layout.
 */
package com.dorlalia.activity_common.rs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.activity_common.new_view.DropdownView;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.records.SalaryDetail;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 劳资信息 该类继承自KingoActivity类
 */
public class GetLzxxActivity extends KingoActivity {
	private static String TAG = "GetLzxxActivity";
	private SpinnerView accountPicker, batchPicker;
	private TableLayout tableLayout;
	private Button monthButton;
	private LinearLayout tipLayout;
	private Calendar calendar = null;
	/**
	 * Stays empty when the intent carries no "data" extra, so the account spinner is built with no
	 * items.
	 */
	private List accountList = new ArrayList();
	private List batchList = new ArrayList();
	private String monthFilter = "";
	private RefreshCallback pickerListener = new LzxxLoadCallback(this);
	List firstList;
	List<String> secondList;
	List thirdList;

	/**
	 * 解析JSON数据 将JSON文件中的数据解析出DM和MC值 保存到list集合中返回
	 * @param cs JSON文件
	 * @return list集合 保存DM和MC值
	 */
	private static List parseItems(String cs) {
		// Returned even on failure: an exception at element i stops parsing, and the caller gets
		// the CodeItems built from elements 0 to i-1, or an empty list if the string is not a JSON
		// array.
		List list = new ArrayList();

		try {
			JSONArray jsonarr = new JSONArray(cs);
			for (int i = 0; i < jsonarr.length(); i++) {
				JSONObject ob = jsonarr.getJSONObject(i);
				// 获取DM和MC值 并存放在list集合中
				String DM = ob.get("dm").toString().trim();
				// get(...).toString() also accepts numeric values, so a numeric code of 3 becomes
				// the string "3"; a missing "dm" or "mc" key throws and ends parsing early.
				String MC = ob.get("mc").toString().trim();
				list.add(new CodeItem(DM, MC));
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 查询
	 */
	private String queryRemote() {
		String data = "";
		String title = TAG;
		String key = "m_dateEdit" + monthButton.getText().toString();
		// With nothing selected in a spinner, the code falls back to an empty string rather than
		// null, so SalaryDetail receives a non-null account and batch code.
		String code = ((CodeItem) accountPicker.getValue()) != null ? ((CodeItem) accountPicker
				.getValue()).getCode() : "";
		String pch = ((CodeItem) batchPicker.getValue()) != null ? ((CodeItem) batchPicker
				.getValue()).getCode() : "";

		// SalaryDetail is configured through static setters, so all four values are set before
		// query() is called.
		SalaryDetail.setLoginId(UserSession.getLoginId());
		SalaryDetail.setStatusCode(code);
		SalaryDetail.setFfpcCode(pch);
		// The text of the month button is the year-month sent with the query.
		SalaryDetail.setYearMonth(monthButton.getText().toString());
		try {
			// Any exception is printed and swallowed, which leaves data as "". The JSONArray
			// constructor in onComplete then throws on it, and the screen ends up showing the tip.
			data = SalaryDetail.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	@Override
	public final void onComplete() {
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		// Clears the previous rows so that a new query replaces the old table instead of appending
		// to it.
		tableLayout.removeAllViews();
		tableLayout.setBackgroundColor(Color.TRANSPARENT);
		try {
			JSONArray jsonRecords = new JSONArray(loader.getResult().toString()
					.trim());
			// An empty array skips the table builder, which leaves the table with no children.
			boolean isNotNull = jsonRecords.length() != 0;
			if (isNotNull) {
				HashMap dataIndex = new HashMap();
				new InfoHeaderTableBuilder(this, tableLayout, new LzxxDataParser(this,
						jsonRecords), dataIndex);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The child count decides the tip, so both an empty result and a JSON parse failure show
		// it.
		if (tableLayout.getChildCount() == 0) {
			// 显示提示
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final Object getResult() {
		return queryRemote();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("劳资信息");
		// 判断是否有数据
		if (getIntent().getStringArrayListExtra("data") != null
				&& getIntent().getStringArrayListExtra("data").size() != 0) {
			// 若获得的数据不为空
			accountList = parseItems(getIntent().getStringArrayListExtra(
					"data").get(0));
			// The batch list is optional: with only one entry in the extra, batchList stays empty.
			if (getIntent().getStringArrayListExtra("data").size() > 1) {
				batchList = parseItems(getIntent().getStringArrayListExtra("data")
						.get(1));
			}
		}

		// 创建下拉框
		monthFilter = "";
		calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		// Calendar.MONTH is zero-based, hence the +1. The text is not zero-padded, so a MONTH
		// value of 2 gives a month part of 3.
		String dayTime = year + "-" + (month + 1);
		LinearLayout topView = (LinearLayout)findViewById(R.id.jiaocai_topArea);
		
		// 年月下拉框
		DropdownView monthFilterPicker = new DropdownView(this, "年月",
				dayTime, pickerListener);
		// The dropdown's button is kept because queryRemote reads its text as the selected
		// year-month.
		monthButton = (Button) monthFilterPicker.getDisplayButton();
		topView.addView(monthFilterPicker.getRootView());
		// 创建帐套下拉框
		LzxxResultCallback futureListUIFactory = new LzxxResultCallback(this);
		// Index 0 is the initial selection. With an empty list, getValue can yield null, which
		// queryRemote turns into "".
		accountPicker = new SpinnerView(this, accountList, 0,
				futureListUIFactory, "帐套");
		topView.addView(accountPicker.getRootView());
		// 创建批次下拉框
		batchPicker = new SpinnerView(this, batchList, 0, futureListUIFactory,
				"批次");
		topView.addView(batchPicker.getRootView());
		findViewById(R.id.jiaocai_topArea);
		
		// 初始化数据
		tipLayout = (LinearLayout)findViewById(R.id.jiaocai_tip);
		// 启动进程
		loader = new LoadingDialog(this);
		// Started last, after the pickers, month button and tip layout are assigned, because
		// queryRemote and onComplete read them.
		loader.showLoadingDialog();
	}

	/**
	 * 加载对话框工具
	 */
	LoadingDialog loader;
}
