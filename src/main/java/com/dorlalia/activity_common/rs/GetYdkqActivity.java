/*
 * Shows one person's attendance for a chosen month as a searchable list. onCreate puts a
 * year-month dropdown at the top, defaults it to the current month and shows a loading dialog. The
 * button's text is the only query parameter besides the login id. getResult queries with that
 * text, and onComplete parses the returned JSON into rows through populateList. Picking a new
 * month through ConfirmClickListener updates the button and calls refreshCallback, which puts a
 * fresh loader in place.
 */
package com.dorlalia.activity_common.rs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.adapter.NoticeNoDetailAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.activity_common.new_view.DropdownView;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.service.records.AttendanceByPerson;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

/**
 * 月度考勤
 * 
 * 
 */
public class GetYdkqActivity extends KingoActivity {
	static String TAG = "GetYdkqActivity";
	private BaseAdapter adapter;
	private ListView listView;
	private LinearLayout tipLayout;
	private JSONArray dataArray;
	private EditText searchEdit;
	private int pageSize = 8;
	/**
	 * Shared with ConfirmClickListener, which writes "year-month" text here; loadDataFromService
	 * reads it back at query time.
	 */
	Button yearMonthButton;

	Context context;
	Calendar calendar = null;

	LoadingDialog loader;
	/**
	 * Created at field initialization so it already exists when onCreate hands it to the dropdown.
	 */
	RefreshCallback refreshCallback = new YdkqRefreshCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		titleView.setText("月度考勤");
		context = this;
		calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		// Calendar.MONTH counts from zero, hence the +1. In March, month is 2 and the text ends in
		// "-3", the same unpadded form that ConfirmClickListener writes.
		String defaultYearMonth = year + "-" + (month + 1);
		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		DropdownView yearMonthView = new DropdownView(this, "年月",
				defaultYearMonth, refreshCallback,
				new YearMonthPickerClickListener(this));
		yearMonthButton = (Button) yearMonthView.getDisplayButton();
		topArea.addView(yearMonthView.getRootView());
		listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		searchEdit = (EditText) findViewById(R.id.txl_ck_seacher);
		loader = new LoadingDialog(this);
		loader.showLoadingDialog();
	}

	@Override
	public final void onComplete() {
		// This empty adapter is replaced in populateList before it is ever set on the list.
		adapter = new NoticeNoDetailAdapter(this, new ArrayList<ListItem>());
		adapter.notifyDataSetChanged();
		populateList();
	}

	private void populateList() {
		try {
			// The result is trimmed before parsing. Each object needs "cs" and "kqmc", and any
			// parse error yields an empty list for the whole month.
			String dataString = loader.getResult().toString().trim();
			dataArray = new JSONArray(dataString);
			int len = dataArray.length();
			List<ListItem> items = new ArrayList<ListItem>();
			for (int i = 0; i < len; i++) {
				ListItem listItem = new ListItem();
				listItem.setSubText(dataArray.getJSONObject(i).getString("cs").trim());
				listItem.setTitle(dataArray.getJSONObject(i).getString("kqmc").trim());
				listItem.setTitle(dataArray.getJSONObject(i).getString("kqmc").trim());
				items.add(listItem);
			}
			adapter = new NoticeArrowListAdapter(this, items, null);
		} catch (Exception e) {
			e.printStackTrace();
			List<ListItem> items = new ArrayList<ListItem>();
			adapter = new NoticeArrowListAdapter(this, items, null);
		}
		searchEdit.addTextChangedListener(new ListSearchTextWatcher(this,
				"PaginationAdapterNoDetail", listView, adapter, null));
		listView.setAdapter(adapter);
		// Empty results show the tip and hide search. Otherwise search is made visible again,
		// which matters when a refresh follows an empty month.
		if (listView.getAdapter().isEmpty()) {
			tipLayout.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(0);
			searchEdit.setVisibility(View.GONE);
		} else {
			tipLayout.setVisibility(View.GONE);
			searchEdit.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final Object getResult() {
		return loadDataFromService();
	}

	private String loadDataFromService() {
		String tag = TAG;
		String yearMonthText = "" + yearMonthButton.getText().toString();

		AttendanceByPerson.setLoginId(UserSession.current.getLoginId());
		// The query parameters are static, so they are set just before query(). A failure returns
		// "", which populateList cannot parse, so the empty tip is shown.
		AttendanceByPerson.setYearMonth(yearMonthButton.getText().toString());
		String loadResult = "";
		try {
			loadResult = AttendanceByPerson.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loadResult;
	}
}
