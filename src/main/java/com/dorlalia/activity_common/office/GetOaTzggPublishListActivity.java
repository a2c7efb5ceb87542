/*
 * Shows a filterable, paged list of notices. On creation it first fetches the department list, and
 * only when that arrives does it build the department dropdown and two date pickers (defaulting to
 * the current month) and request the first page. Every request follows one pattern: set
 * currentAction, then create and show a new LoadingDialog. getResult performs the call chosen by
 * currentAction, and onComplete handles the returned text under that same action, so currentAction
 * must not change between the two. Each page is parsed into ListItem rows appended to itemList,
 * and a detail request opens the notice in the detail screen.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.CheckableMessageAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.activity_common.new_view.ListSpinnerView;
import com.dorlalia.service.workflow.DbgzZfGroupService;
import com.dorlalia.service.workflow.NoticeDetail;
import com.dorlalia.service.workflow.NoticeList;
import com.dorlalia.util.ActionHandler;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.model.UserSession;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the ChangeCallback for the list's pull-to-refresh and load-more, which both arrive
 * through check.
 */
public class GetOaTzggPublishListActivity extends KingoBtnActivity implements
		View.OnClickListener, ChangeCallback {

	static String logTag = GetOaTzggPublishListActivity.class.getSimpleName();

	private JSONArray jsonArray;

	/**
	 * Notice id read by the action-detail request, so it must be set before loadDetail is called.
	 */
	public String detailId;

	String extraText;

	Context context;

	private LayoutInflater layoutInflater;

	private ImageView rightImageButton;
	private ImageView deleteIconView;

	private RelativeLayout beginDateView;
	private RelativeLayout endDateView;
	private ListSpinnerView departmentDropdown;

	private Button beginDateButton;
	private Button endDateButton;
	private Button departmentButton;
	private LinearLayout emptyTipLayout;

	DynamicListView listView;
	CheckableMessageAdapter listAdapter;

	/**
	 * Holds action-dep, action-end, action-detail or action-delete; buildActionData and onComplete
	 * both branch on it.
	 */
	String currentAction;

	LoadingDialog requestTask;

	/**
	 * Choices for the department dropdown, replaced as a whole by parseDepartments.
	 */
	private List departmentList = new ArrayList();

	private Calendar calendar = Calendar.getInstance();

	/**
	 * Rows of every page loaded since the last refresh: populateList appends to it under a lock on
	 * the list itself, and refreshList clears it.
	 */
	private List itemList = new ArrayList();

	/**
	 * Page number sent to the server as text; refreshList resets it to 1.
	 */
	String pageIndex = "1";

	Handler handler = new TzggPublishListHandler(this);

	// Lets the loader classes of this package append a page of results.
	static void appendListData(GetOaTzggPublishListActivity activity,
			String dataString) {
		activity.populateList(dataString);
	}

	/**
	 * Parses one page, a JSON array of notice objects, and appends its rows. It then rebuilds the
	 * adapter over the whole itemList, so earlier pages stay visible.
	 */
	private void populateList(String dataString) {
		try {

			jsonArray = new JSONArray(dataString);
			int count = jsonArray.length();

			List with_data_rows = new ArrayList();

			for (int i = 0; i < count; i++) {
				ListItem li = new ListItem();
				// The raw object is kept on the row so later handlers can read fields that are not
				// copied below.
				li.setData(jsonArray.getJSONObject(i));

				li.setTitle("");
				// title and date are required: if either is missing the outer catch drops the
				// whole page and only earlier rows are shown.
				li.setSubText(jsonArray.getJSONObject(i).getString("title")
						.trim());
                // Remark prefers dep and falls back to editor. If both are missing, the second
                // getString throws out to the outer catch and the page is dropped.
                try {
                    li.setRemark(jsonArray.getJSONObject(i).getString(
                            "dep").trim());

                }catch (Exception e){
                    li.setRemark(jsonArray.getJSONObject(i).getString(
                            "editor").trim());
                }
				li.setKey(jsonArray.getJSONObject(i).getString("date").trim());

                try {
                    // zt is optional; rows without it get an empty status.
                    li.setStatus(jsonArray.getJSONObject(i).getString("zt")
                            .trim());

                }catch (Exception e){
                    li.setStatus("");
                }
				with_data_rows.add(li);
			}

			synchronized (itemList) {
				this.itemList.addAll(with_data_rows);
			}

			listAdapter = new CheckableMessageAdapter(this, this.itemList,
					new TzggPublishListIdClickListener(this));

		} catch (Exception e) {
			// A page that fails to parse adds no rows, but the adapter is still rebuilt, so the
			// list keeps what it had.
			e.printStackTrace();
			List with_data_rows = new ArrayList();

			listAdapter = new CheckableMessageAdapter(this, this.itemList,
					new TzggPublishListIdClickListener(this));
		}

		listView.setAdapter(listAdapter);
		// Emptiness is checked on the whole list, not on the page, so the tip appears only when
		// nothing has loaded since the last refresh. For example, a server answer of 0 for page 1
		// becomes [] and shows the tip.
		if (listView.getAdapter().isEmpty()) {
			emptyTipLayout.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			emptyTipLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Turns the department response into dropdown items: dm becomes the key, mc the title and
	 * remark, and the array index the position. Any parse failure appends a placeholder item with
	 * key Invalid, so a response that is not a JSON array, such as the empty string, leaves just
	 * that item. Returns its input unchanged.
	 */
	private String parseDepartments(String responseText) {
		departmentList = new ArrayList();
		List emptyRows = new ArrayList();
		try {
			JSONArray items = new JSONArray(responseText);
			for (int i = 0; i < items.length(); i++) {
				JSONObject rowData = items.getJSONObject(i);

				String dm = rowData.get("dm").toString().trim();
				String mc = rowData.get("mc").toString().trim();
				ListItem item = new ListItem();
				item.setKey(dm);
				item.setTitle(mc);
				item.setRemark(mc);
				item.setPosition(i + "");
				departmentList.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ListItem item = new ListItem();
			item.setKey("Invalid");
			item.setTitle("无");
			item.setRemark("无");
			item.setPosition("0");
			departmentList.add(item);
		}
		return responseText;
	}

	void loadDetail() {
		this.currentAction = "action-detail";
		requestTask = new LoadingDialog(context);
		requestTask.showLoadingDialog();
	}

	/**
	 * Restarts from page 1 and clears collected rows before the request, so the new page replaces
	 * the list instead of extending it.
	 */
	final void refreshList() {
		this.itemList.clear();
		pageIndex = "1";
		this.currentAction = "action-end";
		requestTask = new LoadingDialog(context);
		requestTask.showLoadingDialog();
	}

	/**
	 * Builds the list query from the filter UI: both date texts and the key of the selected
	 * department. The two date views are separate inflations of one layout, so the same id finds
	 * each view's own button. NoticeList takes its parameters through static setters, so they are
	 * all set just before loadNoticeList. An IO or JSON failure yields the empty string.
	 */
	final String requestListData() {
		String startDate = ""
				+ ((Button) beginDateView
						.findViewById(R.id.xEditDropdownlistDateBegin))
						.getText();
		String endDate = ""
				+ ((Button) endDateView
						.findViewById(R.id.xEditDropdownlistDateBegin))
						.getText();
		// departmentDropdown exists only after the action-dep branch of onComplete has run.
		ListItem item = (ListItem) departmentDropdown.getValue();
		String dep_id = item.getKey();

		NoticeList.setLoginId(UserSession.getLoginId());
		NoticeList.setStartTime(startDate);
		NoticeList.setEndTime(endDate);
		NoticeList.setDep(dep_id);
		NoticeList.setPage(this.pageIndex);
		String message = "";
		try {
			message = NoticeList.loadNoticeList();

		} catch (JSONException e2) {
			e2.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		return message;
	}

	/**
	 * Performs the work for currentAction and returns the response text, or the empty string on
	 * failure or for an unknown action. action-delete makes no request here and returns 1
	 * directly.
	 */
	private String buildActionData() {
		String message = "";
		if (currentAction.equals("action-delete")) {
			message = "1";
		} else if (currentAction.equals("action-dep")) {
			DbgzZfGroupService.setLoginId(UserSession.getLoginId());
			DbgzZfGroupService.setType("0");
			try {
				message = DbgzZfGroupService.queryZfGroup();

			} catch (JSONException e2) {
				e2.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		} else if (currentAction.equals("action-end")) {
			message = requestListData();
		} else if (currentAction.equals("action-detail")) {
			NoticeDetail.setLoginId(UserSession.getLoginId());
			NoticeDetail.setNoticeId(detailId);
			try {
				message = NoticeDetail.loadNoticeDetail();

			} catch (JSONException e2) {
				e2.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}

		return message;
	}

	@Override
	public final boolean check(boolean useDialog) {
		// With useDialog, message 0 goes to the handler; otherwise TzggPublishListLoadTask runs on
		// a new thread. Either way the method returns false.
		if (useDialog) {
			handler.sendEmptyMessage(0);
		} else {
			Runnable runnable = new TzggPublishListLoadTask(this);
			new Thread(runnable).start();
		}
		return false;
	}

	@Override
	public final void onComplete() {
		String result = (String) requestTask.getResult();
		// Empty results are ignored except for action-dep. There parseDepartments turns an empty
		// result into the placeholder item, so the filter UI and list are still built.
		if (result != null && (!result.equals("") || currentAction.equals("action-dep"))) {

			if (currentAction.equals("action-delete")) {
				ActionHandler.showDeleteResult(this, result, new TzggPublishListRefreshListener(
						this));

			} else if (currentAction.equals("action-dep")) {
				parseDepartments(result);

				// The filter and list views are wired only now, once departments are known,
				// because the dropdown is built from departmentList.
				layoutInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				listView = (DynamicListView) findViewById(R.id.xListViewDropdownlistListView);
				listView.init();

				listView.setRefreshCallback(this);
				listView.setLoadMoreCallback(this);

				deleteIconView = (ImageView) findViewById(R.id.title_imgv_right_icon2);
				deleteIconView
						.setImageResource(R.drawable.title_btn_appitem_del_btn_normal);
				deleteIconView.setOnClickListener(this);

				rightImageButton = (ImageView) findViewById(R.id.title_imgbtn_right);
				rightImageButton.setOnClickListener(this);
				TzggPublishListNotifyListener listener = new TzggPublishListNotifyListener(
						this);
				departmentDropdown = new ListSpinnerView(this, departmentList,
						listener, "部门");

				// Two copies of the same date layout, told apart only by their labels.
				beginDateView = (RelativeLayout) layoutInflater.inflate(
						R.layout.date_edit_select, null);
				((TextView) beginDateView.findViewById(R.id.menu_1))
						.setText("发布开始时段");
				endDateView = (RelativeLayout) layoutInflater.inflate(
						R.layout.date_edit_select, null);
				((TextView) endDateView.findViewById(R.id.menu_1))
						.setText("发布结束时段");

				beginDateButton = (Button) beginDateView
						.findViewById(R.id.xEditDropdownlistDateBegin);
				// Both the row and its button open the date popup for that button.
				beginDateView
						.setOnClickListener(new TzggPublishListPopupClickListener(
								this, beginDateButton));
				endDateButton = (Button) endDateView
						.findViewById(R.id.xEditDropdownlistDateBegin);
				endDateView
						.setOnClickListener(new TzggPublishListPopupClickListener(
								this, endDateButton));

				// Default range: first to last day of the current month
				Calendar aCalendar = Calendar.getInstance();
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				aCalendar.setTime(new Date());
				// Day 1 is set before adding a month so the addition cannot overflow from a day
				// such as 31. One day back then gives the month's last day: day 1 of a 30-day
				// month, plus one month, minus one day, is day 30.
				aCalendar.set(Calendar.DAY_OF_MONTH, 1);
				Date firstDateOfMonth = aCalendar.getTime();

				aCalendar.add(Calendar.MONTH, 1);
				aCalendar.add(Calendar.DATE, -1);
				Date lastDateOfMonth = aCalendar.getTime();

				((Button) beginDateView
						.findViewById(R.id.xEditDropdownlistDateBegin))
						.setText(dateFormat.format(firstDateOfMonth));
				((Button) endDateView
						.findViewById(R.id.xEditDropdownlistDateBegin))
						.setText(dateFormat.format(lastDateOfMonth));

				((Button) beginDateView
						.findViewById(R.id.xEditDropdownlistDateBegin))
						.setOnClickListener(new TzggPublishListPopupClickListener(
								this, beginDateButton));
				((Button) endDateView
						.findViewById(R.id.xEditDropdownlistDateBegin))
						.setOnClickListener(new TzggPublishListPopupClickListener(
								this, endDateButton));

				LinearLayout aView = (LinearLayout) findViewById(R.id.jiaocai_topArea);

				emptyTipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

				aView.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams aParam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				// The dropdown, start date and end date are stacked vertically in the top area in
				// that order.
				aView.addView(departmentDropdown.getRootView());
				aView.addView(beginDateView);
				aView.addView(endDateView);

				// The first list request runs only now, because requestListData reads the filter
				// views built above.
				this.refreshList();
			} else if (currentAction.equals("action-end")) {
				// A bare 0 from the server means no rows and is treated as an empty array.
				if (!result.trim().equals("0")) {
					populateList(result);
				} else {
					populateList("[]");
				}
			} else if (currentAction.equals("action-detail")) {
				Intent intent = new Intent(context,
						GetOaTzggPublishDetailActivity.class);
				// The detail text is passed unparsed to the detail screen under the data extra.
				intent.putExtra("data", result);
				AppUtils2.openActivityOrAlert((Activity) context, intent);

			}
		}
	}

	@Override
	public final Object getResult() {
		return buildActionData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String returnsts = "";

		// Request code 0 refreshes only when a result extra comes back. Request code 1, used for
		// the send screen, refreshes whenever data is returned. Any result text is shown on
		// departmentButton when that button exists.
		if (requestCode == 0 && data != null) {
			returnsts = data.getStringExtra("result");
			if (returnsts != null) {
				if (departmentButton != null)
					departmentButton.setText(returnsts);
				refreshList();
			}

		} else if (requestCode == 1 && data != null) {
			returnsts = data.getStringExtra("result");
			if (returnsts != null) {
				if (departmentButton != null)
					departmentButton.setText(returnsts);
				refreshList();
			} else {
				refreshList();
			}

		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_imgbtn_right: {
			// Opens the send screen with request code 1, which onActivityResult handles.
			Intent intent = new Intent(context, GetSendMessageActivity.class);
			((Activity) context).startActivityForResult(intent, 1);
			break;

		}
		case R.id.title_imgv_right_icon2: {
			// Starts the action-delete flow; onComplete passes its result to
			// ActionHandler.showDeleteResult with a listener for refreshing.
			this.currentAction = "action-delete";
			requestTask = new LoadingDialog(context);
			requestTask.showLoadingDialog();
		}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);

		context = this;
		String type = "";
		// The type extra picks the title and which title-bar parts are set up; if the extra is
		// absent, none of these branches run.
		if (getIntent() != null)
			type = getIntent().getStringExtra("type");
		if (type != null)
			if (type.equals("unread")) {
				titleView.setText("未读公告");
				initBackButton();
			} else if (type.equals("query")) {
				titleView.setText("查询公告");
				initBackButton();
			} else if (type.equals("publish")) {
                initTitleBar();
				titleView.setText("发布公告");
			}else{
				initTitleBar();
				initBackButton();
				titleView.setText("查询公告");
			}
		// Departments load first; the rest of the screen is built when this request completes.
		this.currentAction = "action-dep";
		requestTask = new LoadingDialog(context);
		requestTask.showLoadingDialog();
	}
}
