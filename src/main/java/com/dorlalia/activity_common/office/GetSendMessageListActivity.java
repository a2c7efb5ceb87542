/*
 * Shows the messages the current user has sent, filtered by a receiver and a date range, in a list
 * that can be refreshed. onCreate builds the three filter rows above the list, sets the range to
 * the first and last day of the current month, then calls reloadList. Each request records an
 * action string and opens a LoadingDialog. getResult picks the work by that action, and onComplete
 * passes the dialog's result either to the delete-result display or to populateList. Loaded items
 * collect in messageList, which reloadList empties before it starts again at page 1.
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

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.MessageListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.service.workflow.OaMessageListService;
import com.dorlalia.util.ActionHandler;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 发送消息列表
 */
public class GetSendMessageListActivity extends KingoBtnActivity implements
		View.OnClickListener, ChangeCallback {
	// 存放记录对象
	private List messageList = new ArrayList();

	private static String TAG = "GetSendMessageListActivity";

	private LayoutInflater inflater;

	private RelativeLayout receiverRow;

	private RelativeLayout startDateRow;

	private RelativeLayout endDateRow;

	private Button receiverButton;

	private Button startDateButton;

	private Button endDateButton;

	private LinearLayout emptyView;

	Context context;

	/**
	 * Holds the dialog for the latest request; onComplete reads its result, so a new one is
	 * created for each request.
	 */
	private LoadingDialog requestTask;

	private JSONArray messages;

	/**
	 * Decides what getResult and onComplete do, either "action-delete" or "action-end"; it stays
	 * null until reloadList runs at the end of onCreate.
	 */
	private String action;

	private Calendar calendar = Calendar.getInstance();

	/**
	 * Page number sent to the service as text; reloadList resets it to "1".
	 */
	String pageIndex = "1";

	DynamicListView listView;

	MessageListAdapter adapter;

	private ImageView addButton;

	private ImageView deleteButton;

	String listTitle;

	Handler handler = new SendMessageListHandler(this);

	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {

		case R.id.xEditDropdownlistDisplay:
			// 收信人
			intent = new Intent(context, OaSelectActivity.class);
			((Activity) context).startActivityForResult(intent, 0);

			break;

		case R.id.title_imgbtn_right:
			intent = new Intent(context, GetSendMessageActivity.class);
			((Activity) context).startActivityForResult(intent, 1);

			break;
		case R.id.title_imgv_right_icon2:
			// No request is sent for a delete: getResult returns "1" for this action, and
			// onComplete hands that to ActionHandler.showDeleteResult.
			action = "action-delete";
			requestTask = new LoadingDialog(context);
			requestTask.showLoadingDialog();
			break;
		}
	}

	/**
	 * 获取OA列表
	 */
	final String fetchMessageJson() {

		// Both date rows are inflated from the same layout, so their buttons share one id and each
		// is looked up inside its own row.
		String startDate = (String) ((Button) startDateRow
				.findViewById(R.id.xEditDropdownlistDateBegin)).getText();
		String endDate = (String) ((Button) endDateRow
				.findViewById(R.id.xEditDropdownlistDateBegin)).getText();

		String fzrfull = receiverButton.getText().toString() + "";
		// Keeps the text before the last arrow, so "A→B" gives "A"; a blank button gives an empty
		// receiver.
		String to = fzrfull.trim().equals("") ? "" : fzrfull.substring(0,
				fzrfull.lastIndexOf("→"));
		Map dataMap = new HashMap();
		// 保存所有信息到 Map中
		dataMap.put("starttime", startDate);
		dataMap.put("endtime", endDate);

		dataMap.put("to", ((to == null) ? "" : to));
		// The filters reach the service through static setters, so all of them must be set before
		// loadMessages is called.
		OaMessageListService.setLoginId(UserSession.current.getLoginId());
		OaMessageListService.setTo((to == null) ? "" : to);
		OaMessageListService.setStartTime(startDate);
		OaMessageListService.setEndTime(endDate);
		OaMessageListService.setPage(pageIndex);

		try {
			String messages = OaMessageListService.loadMessages();
			return messages;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An empty string makes onComplete return early, which leaves the list as it was.
		return "";
	}

	void populateList(String json) {
		try {
			messages = new JSONArray(json);

			int tot = messages.length();
			List<ListItem> cur = new ArrayList<ListItem>();

			// 提取数据
			for (int i = 0; i < tot; i++) {
				// Each JSON object is kept whole as the item's data, and its time, title, jsr and
				// state fields are trimmed into key, subText, remark and title.
				ListItem item = new ListItem();

				item.setData(messages.getJSONObject(i));
				item.setKey(messages.getJSONObject(i).getString("time").trim());
				item.setSubText(messages.getJSONObject(i).getString("title").trim());
				item.setRemark(messages.getJSONObject(i).getString("jsr").trim());

				item.setTitle(messages.getJSONObject(i).getString("state").trim());

				cur.add(item);
			}
			// Items are appended rather than replaced, so later pages add to earlier ones until
			// reloadList clears the list.
			synchronized (messageList) {
				messageList.addAll(cur);
			}

			// A new adapter is built over the whole accumulated list on every call.
			adapter = new MessageListAdapter(this
					, messageList, new SendMessageListClickListener(this));

		} catch (Exception e) {
			e.printStackTrace();
			List<ListItem> difficultyList = new ArrayList<ListItem>();
			// If the JSON is bad, nothing is added and the adapter still shows whatever was loaded
			// before.
			adapter = new MessageListAdapter(this
					, messageList, new SendMessageListClickListener(this));
		}
		listView.setAdapter(adapter);

		// An empty result shows the tip view in place of rows.
		if (listView.getAdapter().isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			emptyView.setVisibility(View.GONE);
		}

	}

	final void reloadList() {

		// Clearing the list and resetting the page first makes the next successful load replace
		// the old rows instead of adding to them.
		messageList.clear();
		pageIndex = "1";
		action = "action-end";
		requestTask = new LoadingDialog(context);
		requestTask.showLoadingDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);
		context = this;
		// The title wording depends on one school code, which is trimmed before the comparison.
		if (NetworkClient.schoolCode.trim().equals("00578")) {
			titleView.setText("发送邮件列表");
		} else {
			titleView.setText("发送消息列表");
		}

		initTitleBar();

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 创建view
		listView = (DynamicListView) this
				.findViewById(R.id.xListViewDropdownlistListView);
		listView.init();
		// The activity is both the refresh callback and the load-more callback, and both arrive in
		// check.
		listView.setRefreshCallback(this);
		listView.setLoadMoreCallback(this);

		deleteButton = (ImageView) this
				.findViewById(R.id.title_imgv_right_icon2);
		deleteButton
				.setImageResource(R.drawable.title_btn_appitem_del_btn_normal);
		deleteButton.setOnClickListener(this);
		addButton = (ImageView) this.findViewById(R.id.title_imgbtn_right);
		addButton.setOnClickListener(this);

		// 查询条件
		receiverRow = (RelativeLayout) inflater.inflate(
				R.layout.title_edit_btn_select, null);

		if (NetworkClient.schoolCode.trim().equals("00578")) {
			((TextView) receiverRow.findViewById(R.id.menu_1)).setText("邮件接收人");
		} else {
			((TextView) receiverRow.findViewById(R.id.menu_1)).setText("消息接收人");
		}
		// 接收人
		receiverButton = (Button) receiverRow
				.findViewById(R.id.xEditDropdownlistDisplay);
		receiverButton.setOnClickListener(this);

		// 查询条件
		startDateRow = (RelativeLayout) inflater.inflate(
				R.layout.date_edit_select, null);

		endDateRow = (RelativeLayout) inflater.inflate(
				R.layout.date_edit_select, null);

		startDateButton = (Button) startDateRow
				.findViewById(R.id.xEditDropdownlistDateBegin);

		((TextView) startDateRow.findViewById(R.id.menu_1)).setText("查询开始时段");
		startDateRow.setOnClickListener(new SendMessageListPopupClickListener(
				this, startDateButton));

		endDateButton = (Button) endDateRow
				.findViewById(R.id.xEditDropdownlistDateBegin);
		((TextView) endDateRow.findViewById(R.id.menu_1)).setText("查询结束时段");
		endDateRow.setOnClickListener(new SendMessageListPopupClickListener(
				this, endDateButton));

		Calendar sCalendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		sCalendar.setTime(new Date());// 设置当前日期
		// For a 30-day month, the day is set to 1 to give the start date. Adding a month then
		// moves to the 1st of the next month, and subtracting one day lands on the 30th, which
		// becomes the end date.
		sCalendar.set(Calendar.DATE, 1);// 设置为1号,当前日期既为本月第一天

		Date d = sCalendar.getTime();

		sCalendar.add(Calendar.MONTH, +1);// 月份加1
		sCalendar.add(Calendar.DAY_OF_MONTH, -1);// 日期减去1,即得到本月的最后一天

		Date d2 = sCalendar.getTime();
		((Button) startDateRow.findViewById(R.id.xEditDropdownlistDateBegin))
				.setText(sdf.format(d));
		((Button) endDateRow.findViewById(R.id.xEditDropdownlistDateBegin))
				.setText(sdf.format(d2));

		((Button) startDateRow.findViewById(R.id.xEditDropdownlistDateBegin))
				.setOnClickListener(new SendMessageListPopupClickListener(
						this, startDateButton));
		((Button) endDateRow.findViewById(R.id.xEditDropdownlistDateBegin))
				.setOnClickListener(new SendMessageListPopupClickListener(this,
						endDateButton));

		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		emptyView = (LinearLayout) findViewById(R.id.jiaocai_tip);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		topArea.setOrientation(LinearLayout.VERTICAL);
		topArea.addView(receiverRow);
		topArea.addView(startDateRow);
		topArea.addView(endDateRow);
		// The first load runs only after every filter button has its text, because
		// fetchMessageJson reads those texts.
		reloadList();
	}

	@Override
	public final boolean check(boolean isBottom) {
		// A bottom event posts message 0 to the handler; any other event starts a
		// SendMessageListLoadTask on a new thread.
		if (isBottom) {
			handler.sendEmptyMessage(0);
		} else {

			new Thread(new SendMessageListLoadTask(this)).start();

		}

		return false;
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Request 0 comes from the receiver picker; a null "result" extra leaves the current
		// receiver unchanged.
		if (requestCode == 0 && intent != null) {
			String contact = intent.getStringExtra("result");
			if (contact != null) {

				receiverButton.setText(contact);
			}
		} else if (requestCode == 1 && intent != null) {

		} else if (requestCode == 1) {
			// Request 1 is the compose screen. It reloads the list only when no intent comes back;
			// a returned intent leaves the list as it is.
			reloadList();
		}

	}

	@Override
	public final Object getResult() {
		String result = "";
		// 按照Action执行不同处理
		if (action.equals("action-delete")) {
			result = "1";
		} else if (action.equals("action-end")) {
			result = fetchMessageJson();
		}

		return result;
	}

	@Override
	public final void onComplete() {
		String result = (String) requestTask.getResult();
		// A null or empty result, such as a failed fetch, is ignored for both actions.
		if (result == null || result.equals(""))
			return;

		if (action.equals("action-delete")) {

			ActionHandler.showDeleteResult(this, result,
					new SendMessageListRefreshListener(this));

		}

		else if (action.equals("action-end")) {
			// 返回数据
			if (!result.trim().equals("0")) {
				populateList(result);
			} else {
				// The reply "0" means no records, so it is shown as an empty array and the empty
				// view appears.
				populateList("[]");
			}
		}
	}

}
