/*
 * Shows a month's attendance records as a searchable list. onCreate builds a month dropdown set to
 * the current year and month, looks up the list, tip and search views, then starts a
 * LoadingDialog. queryRemote passes the login id and the month button's text to
 * PersonalAttendance's static setters and returns its query response through getResult. onComplete
 * rebuilds the list from loader.getResult() through loadList, which turns each JSON record into
 * one row.
 */
package com.dorlalia.activity_common.rs;

import android.graphics.Color;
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
import com.dorlalia.activity_common.adapter.NoticeNoDetailAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.activity_common.new_view.DropdownView;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.service.records.PersonalAttendance;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

/**
 * 个人考勤 该类继承自KingoActivity类
 */
public class GetRrkqActivity extends KingoActivity {
	private static String TAG = "GetRrkqActivity";
	private Calendar calendar = null;
	private BaseAdapter adapter;
	private ListView listView;
	private JSONArray jsonRecords;
	private EditText searchBox;
	private Button monthButton;
	private LinearLayout tipLayout;
	private int visibility = View.GONE;
	private RefreshCallback pickerListener = new RrkqLoadCallback(this);

	/**
	 * 导入数据
	 */
	private void loadList() {
		try {
			// 获取返回数据
			String cs = loader.getResult().toString().trim();
			jsonRecords = new JSONArray(cs);
			int size = jsonRecords.length();
			List ems = new ArrayList();
			for (int i = 0; i < size; i++) {
				ListItem em2 = new ListItem();
				// "kqmc" becomes the row's sub-text and "rq" its title. A record missing either
				// key throws and discards the whole list, not just that row.
				em2.setSubText(jsonRecords.getJSONObject(i).getString("kqmc").trim());
				em2.setTitle(jsonRecords.getJSONObject(i).getString("rq").trim());
				em2.setTitle(jsonRecords.getJSONObject(i).getString("rq").trim());
				ems.add(em2);
			}
			// 创建列表适配器
			adapter = new NoticeNoDetailAdapter(this, ems);

		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the list gets an empty adapter, so the code below still has an
			// adapter to attach and shows the tip.
			List ems = new ArrayList();
			adapter = new NoticeNoDetailAdapter(this, ems);
		}
		// 设置listView可搜索
		searchBox.addTextChangedListener(new ListSearchTextWatcher(this,
				"PaginationAdapterNoDetail", listView, adapter, null));
		// The search watcher and the list receive the same adapter instance built above.
		listView.setAdapter(adapter);

		// An empty list shows the tip and hides the search box. Otherwise the search box is made
		// visible again after an earlier empty result.
		if (listView.getAdapter().isEmpty()) {
			// 显示提示
			tipLayout.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(Color.TRANSPARENT);
			searchBox.setVisibility(View.GONE);
		} else {
			tipLayout.setVisibility(View.GONE);
			searchBox.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 查询
	 */
	private String queryRemote() {
		String data = "";
		String title = TAG;
		// 获取年月
		String key = "m_dateEdit" + monthButton.getText().toString();

		PersonalAttendance.setLoginId(UserSession.getLoginId());
		// The month comes straight from the dropdown button's text, year and month without zero
		// padding.
		PersonalAttendance.setYearMonth(monthButton.getText().toString());

		try {
			// 对外接口方法 进行查询
			data = PersonalAttendance.query();
		} catch (Exception e) {
			// Errors are printed and swallowed, so a failed query yields "" instead of an
			// exception.
			e.printStackTrace();
		}

		return data;
	}

	@Override
	public final void onComplete() {
		List ems = new ArrayList();
		// This empty adapter is replaced at once by loadList, which assigns a new adapter on both
		// its success and failure paths.
		adapter = new NoticeNoDetailAdapter(this, ems);
		adapter.notifyDataSetChanged();
		loadList();
	}

	@Override
	public final Object getResult() {
		return queryRemote();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		titleView.setText("个人考勤");
		// 创建下拉框
		calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		// Calendar.MONTH is zero-based, so 1 is added to get the calendar month number.
		String dayTime = year + "-" + (month + 1);
		LinearLayout topView = (LinearLayout)findViewById(R.id.jiaocai_topArea);
		// 年月下拉框
		DropdownView monthFilterPicker = new DropdownView(this, "年月",
				dayTime, pickerListener);
		monthButton = (Button) monthFilterPicker.getDisplayButton();
		topView.addView(monthFilterPicker.getRootView());
		
		// 初始化
		listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
		tipLayout = (LinearLayout)findViewById(R.id.jiaocai_tip);
		searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
		// 启动进程
		loader = new LoadingDialog(this);
		// Started last, so listView, tipLayout, searchBox and monthButton are already set when the
		// query and loadList use them.
		loader.showLoadingDialog();
	}

	/**
	 * 加载对话框工具
	 */
	LoadingDialog loader;
}
