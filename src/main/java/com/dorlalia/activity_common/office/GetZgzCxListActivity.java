/*
 * Lists the current user's week-work records, filtered by an audit-state dropdown and a begin/end
 * date range that defaults to the current month. onCreate builds the filter area and calls reload,
 * which clears the rows, sets action to "action-end" and shows a LoadingDialog. getResult, while
 * action is "action-end", runs requestData, which loads the filters into the static
 * WeekWorkListQuery setters and returns its JSON text. onComplete reads the loader's result and
 * passes it to showList, which fills the adapter. The list's refresh and load-more callbacks both
 * go through check, which either posts to the handler or starts a paging thread.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.WeekWorkListQuery;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GetZgzCxListActivity extends KingoActivity implements View.OnClickListener, ChangeCallback {
	static String logTag = "GetZgzCxListActivity";

	Context context;

	private RelativeLayout beginDateLayout;

	private RelativeLayout endDateLayout;

	private LayoutInflater inflater;

	private Button beginDateButton;

	private Button endDateButton;

	private LinearLayout emptyTip;

	private Calendar calendar = Calendar.getInstance();

	DynamicListView listView;

	NoticeListAdapter adapter;

	private LoadingDialog loader;
	/**
	 * CodeItem options for the audit-state dropdown, filled in onCreate in the order code "0",
	 * "2", "1".
	 */
	private ArrayList statusList;
	private SpinnerView statusDropDown;

	private String action;
	String beginDate;
	String endDate;
	/**
	 * Despite its name, this is the value sent as the page to WeekWorkListQuery; reload resets it
	 * to "1".
	 */
	String statusFilter = "1";
	/**
	 * Rows build up across showList calls and are emptied only by reload, so a later page appends
	 * to what is already shown.
	 */
	private List items = new ArrayList();

	private JSONArray resultArray;

	/**
	 * Receives message 0 whenever check is called with true.
	 */
	Handler handler = new GzCxListHandler(this);

	/**
	 * Parses a JSON array string into ListItems and rebinds the list; "[]" gives an empty list and
	 * shows the empty tip.
	 */
	void showList(String str) {
		try {
			resultArray = new JSONArray(str);
			int llen = resultArray.length();
			List itemList = new ArrayList();
			for (int i = 0; i < llen; i++) {
				ListItem item;
				item = new ListItem();
				item.setData(resultArray.getJSONObject(i));
				// Each element must have id, dd, nr, rq and qisj strings; a missing key throws,
				// and the catch below still binds the existing rows.
				item.setKey(resultArray.getJSONObject(i).getString("id").trim());
				item.setSubText(resultArray.getJSONObject(i).getString("dd").trim());
				item.setTitle(resultArray.getJSONObject(i).getString("nr").trim());
				// Status line is date then start time, joined by two spaces, e.g. rq "x" and qisj
				// "y" give "x  y".
				item.setStatus(resultArray.getJSONObject(i).getString("rq").trim() + "  "
						+ resultArray.getJSONObject(i).getString("qisj").trim());
				itemList.add(item);
			}
			// New rows are added only after the whole loop succeeds, so a parse error part way
			// through adds none of this batch.
			synchronized (items) {
				items.addAll(itemList);
			}

			// A fresh adapter over the shared items list is made on every call instead of
			// notifying the old one.
			adapter = new NoticeListAdapter(this, items, new GzCxListItemClickListener(this));

		} catch (Exception e) {
			e.printStackTrace();
			adapter = new NoticeListAdapter(this, items, new GzCxListItemClickListener(this));
		}

		listView.setAdapter(adapter);
		// Emptiness is judged on the whole accumulated list, not just on this batch.
		if (listView.getAdapter().isEmpty()) {
			emptyTip.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(0x00000000);
		} else {
			emptyTip.setVisibility(View.GONE);
		}
	}

	/**
	 * Must run before the loader fetches, because getResult and onComplete both branch on the
	 * action set here.
	 */
	final void reload() {
		items.clear();
		statusFilter = "1";
		action = "action-end";
		loader = new LoadingDialog(context);
		loader.showLoadingDialog();
	}

	/**
	 * Gathers the dates from the two button texts and the selected state, then calls the query
	 * service; any JSON or IO failure yields "".
	 */
	final String requestData() {
		String result = "";

		Button btn1 = (Button) beginDateLayout.findViewById(R.id.xEditDropdownlistDateBegin);
		String date1 = (String) btn1.getText();

		// Both layouts inflate the same XML, so the same id is looked up in each layout to reach
		// its own button.
		Button btn = (Button) endDateLayout.findViewById(R.id.xEditDropdownlistDateBegin);
		String date2 = (String) btn.getText();
		// WeekWorkListQuery keeps its parameters in static setters, so all of them must be set
		// right before queryWeekWorkList.
		WeekWorkListQuery.setLoginId(UserSession.current.getLoginId());
		CodeItem ci = (CodeItem) statusDropDown.getValue();
		WeekWorkListQuery.setState(ci.getCode());
		WeekWorkListQuery.setStartTime(date1);
		WeekWorkListQuery.setEndTime(date2);
		WeekWorkListQuery.setPage(statusFilter);
		try {
			result = WeekWorkListQuery.queryWeekWorkList();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public final boolean check(boolean check) {
		// Always returns false; true posts message 0 to the handler, false starts
		// GzCxListPageRunnable on a new thread.
		if (check) {
			handler.sendEmptyMessage(0);
		} else {
			new Thread(new GzCxListPageRunnable(this)).start();
		}

		return false;
	}

	@Override
	public final void onComplete() {
		String result = (String) loader.getResult();
		// A null or empty result, which includes a failed request, leaves the list as it was.
		if (result == null || result.equals("")) {
			return;
		}
		if (action.equals("action-end")) {
			// The server answers "0" when there are no rows, so it is turned into an empty array.
			if (!result.trim().equals("0")) {
				showList(result);
			} else {
				showList("[]");
			}
		}

	}

	@Override
	public final Object getResult() {
		String result = "";
		// "action-delete" returns "1" without any request; any other action returns "".
		if (action.equals("action-delete")) {
			result = "1";
		} else if (action.equals("action-end")) {
			result = requestData();
		}
		return result;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);
		context = this;
		titleView.setText("周工作查询列表");

		statusList = new ArrayList();
		CodeItem ci = new CodeItem("0", "未审核");
		CodeItem ci1 = new CodeItem("2", "未通过");
		CodeItem ci2 = new CodeItem("1", "已通过");
		statusList.add(ci);
		statusList.add(ci1);
		statusList.add(ci2);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listView = (DynamicListView) findViewById(R.id.xListViewDropdownlistListView);

		listView.init();
		listView.setRefreshCallback(this);
		listView.setLoadMoreCallback(this);

		// 布置条件查询区
		beginDateLayout = (RelativeLayout) inflater.inflate(R.layout.date_edit_select, null);
		endDateLayout = (RelativeLayout) inflater.inflate(R.layout.date_edit_select, null);
		beginDateButton = (Button) beginDateLayout.findViewById(R.id.xEditDropdownlistDateBegin);
		TextView txt1 = (TextView) beginDateLayout.findViewById(R.id.menu_1);
		txt1.setText("查询开始时段");
		// Date pickers are attached both to the layout and, below, to its button, so a tap on
		// either opens them.
		beginDateLayout.setOnClickListener(new GzCxListDateClickListener(this, beginDateButton));
		endDateButton = (Button) endDateLayout.findViewById(R.id.xEditDropdownlistDateBegin);
		TextView txt = (TextView) endDateLayout.findViewById(R.id.menu_1);
		txt.setText("查询结束时段");
		endDateLayout.setOnClickListener(new GzCxListDateClickListener(this, endDateButton));

		// 默认选择本月时间
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		calendar.setTime(date);

		// 得到本月的第一天
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		Date date1 = calendar.getTime();

		// 得到本月的最后一天
		calendar.add(Calendar.MONTH, 1); // 加一个月
		calendar.add(Calendar.DATE, -1); // 减一天
		Date date2 = calendar.getTime();

		((Button) beginDateLayout.findViewById(R.id.xEditDropdownlistDateBegin)).setText(sdf.format(date1));
		((Button) endDateLayout.findViewById(R.id.xEditDropdownlistDateBegin)).setText(sdf.format(date2));

		((Button) beginDateLayout.findViewById(R.id.xEditDropdownlistDateBegin))
				.setOnClickListener(new GzCxListDateClickListener(this, beginDateButton));
		((Button) endDateLayout.findViewById(R.id.xEditDropdownlistDateBegin))
				.setOnClickListener(new GzCxListDateClickListener(this, endDateButton));

		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
		topArea.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		GzCxListRefreshListener cb = new GzCxListRefreshListener(this);
		// Selection changes go to GzCxListRefreshListener; requestData reads the selected
		// CodeItem's code.
		statusDropDown = new SpinnerView(this, statusList, 0, cb, "审核状态");
		topArea.addView(statusDropDown.getRootView(), params);
		topArea.addView(beginDateLayout);
		topArea.addView(endDateLayout);
		// Starts the first load once every view that requestData reads exists.
		reload();
	}
}
