/*
 * Lists send-and-receive register entries filtered by a start and end date, and opens the detail
 * screen for a chosen entry. Each request sets the action field and then shows a LoadingDialog.
 * getResult runs requestData, which branches on action to call the list service or the detail
 * service. onComplete branches on the same action to fill the list, open
 * GetDcdbSsDjbDetailActivity or return to GetDcdbHomeActivity. Date buttons, item selection and
 * back or title clicks all go through small listener classes that set the action and start the
 * dialog.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeHtmlListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.service.supervision.SsdjbDetailService;
import com.dorlalia.service.supervision.SsdjbService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GetDcdbSsDjbListActivity extends KingoActivity {
	static String TAG = "GetDcdbJbListActivity";
	private ListView listView;
	private BaseAdapter adapter;

	private JSONArray array;

	private LinearLayout tip;
	private int tipVisbible = View.GONE;

	/**
	 * Replaced on each request; onComplete reads the result from the dialog that was created most
	 * recently.
	 */
	LoadingDialog asyncTask;

	/**
	 * Selects the request: action-list, action-detail or fh. The empty initial value matches no
	 * branch, so requestData returns an empty string for it.
	 */
	String action = "";

	Context context;

	private LayoutInflater inflater;

	private RelativeLayout startLayout;

	private RelativeLayout endLayout;

	private Button startButton;

	private Button endButton;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press goes through goBack and is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * requestData reads the text of both date buttons at request time, so each reload uses
	 * whatever range they show at that moment.
	 */
	final void reload() {
		action = "action-list";
		asyncTask = new LoadingDialog(context);
		asyncTask.showLoadingDialog();
	}

	final void goBack() {
		// With fh, requestData returns an empty string and onComplete opens the home screen.
		action = "fh";
		asyncTask = new LoadingDialog(this);
		asyncTask.showLoadingDialog();
	}

	@Override
	public final void onComplete() {

		// This screen is finished and the home screen is started, with the string form of the
		// result as its data extra.
		if (action.equals("fh")) {
			finish();
			Intent intent = new Intent(this, GetDcdbHomeActivity.class);
			intent.putExtra("data", asyncTask.getResult().toString());
			startActivity(intent);
		} else {
			String result = (String) asyncTask.getResult();
			// A null or empty result ends here and keeps the current list.
			if (result == null || result.equals("")) {
				return;
			}
			if (action.equals("action-list")) {
				// A reply of "0", after trimming, is treated as no data and also leaves the
				// current list unchanged.
				if (!result.trim().equals("0")) {
					showList(result);
				}
			} else if (action.equals("action-detail")) {

				Intent intent = new Intent(this,
						GetDcdbSsDjbDetailActivity.class);
				String data = (String) asyncTask.getResult();
				intent.putExtra("data", data.toString());
				AppUtils2.openActivityOrAlert(this, intent);
			}
		}

	}

	@Override
	public final Object getResult() {
		String result = requestData();
		return result;
	}

	private String requestData() {
		// Stays empty when a service call throws, and onComplete then ignores the result.
		String lxfwr_str = "";
		if (action.equals("action-list")) {
			try {
				// Both layouts are inflated from the same resource, so the same id finds a
				// different button in each. Prefixing "" turns the CharSequence into a String.
				String begin = "" + ((Button) this.startLayout.findViewById(R.id.xEditDropdownlistDateBegin)).getText();
				String end = "" + ((Button) this.endLayout.findViewById(R.id.xEditDropdownlistDateBegin)).getText();
				// The range is set as static state on SsdjbService, so both setters must run
				// before fetchSsdjb.
				SsdjbService.setDbsj1(begin);
				SsdjbService.setDbsj2(end);
				lxfwr_str = SsdjbService.fetchSsdjb();

			} catch (Exception e) {

				e.printStackTrace();
			}
		} else if (action.equals("action-detail")) {

			try {

				// selectedId comes from DcdbSelectListener.onItemSelected and is null if no item
				// was chosen.
				SsdjbDetailService.setDm(selectedId);

				lxfwr_str = SsdjbDetailService.fetchSsdjbDetail();

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			}

		} else if (action.equals("fh")) {
			return lxfwr_str;
		}

		return lxfwr_str;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);

		android.view.View.OnClickListener backListener = new BackClickListener(
				this);
		this.backButton.setOnClickListener(backListener);

		android.view.View.OnClickListener goHome = new HomeClickListener(this);
		this.titleLayout.setOnClickListener(goHome);

		context = this;
		titleView.setText("送收登记表");
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.listView = ((DynamicListView) this
				.findViewById(R.id.xListViewDropdownlistListView));

		// Two separate inflations of one layout give independent start and end controls.
		this.startLayout = ((RelativeLayout) this.inflater.inflate(
				R.layout.date_edit_select, null));
		this.endLayout = ((RelativeLayout) this.inflater.inflate(
				R.layout.date_edit_select, null));

		this.startButton = ((Button) this.startLayout
				.findViewById(R.id.xEditDropdownlistDateBegin));
		((TextView) this.startLayout.findViewById(R.id.menu_1)).setText("查询开始时段");
		// Both the whole row and the button inside it open the date popup for that same button.
		startLayout.setOnClickListener(new DateSelectListener(this,
				startButton));

		this.endButton = ((Button) this.endLayout
				.findViewById(R.id.xEditDropdownlistDateBegin));
		((TextView) this.endLayout.findViewById(R.id.menu_1)).setText("查询结束时段");
		endLayout
				.setOnClickListener(new DateSelectListener(this, endButton));

		// default range: first to last day of the current month
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		calendar.setTime(new Date());
		// Setting day 1, adding one month and subtracting one day lands on the month's last day,
		// whatever the month's length. For a 30-day month, day 1 plus one month is day 1 of the
		// next month, and one day back is day 30.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		Date startDate = calendar.getTime();
		calendar.add(Calendar.MONTH, 1);
		calendar.add(Calendar.DATE, -1);
		Date endDate = calendar.getTime();
		((Button) this.startLayout.findViewById(R.id.xEditDropdownlistDateBegin))
				.setText(sdf.format(startDate));
		((Button) this.endLayout.findViewById(R.id.xEditDropdownlistDateBegin))
				.setText(sdf.format(endDate));
		((Button) this.startLayout.findViewById(R.id.xEditDropdownlistDateBegin))
				.setOnClickListener(new DateSelectListener(this, startButton));
		((Button) this.endLayout.findViewById(R.id.xEditDropdownlistDateBegin))
				.setOnClickListener(new DateSelectListener(this, endButton));

		LinearLayout container = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		tip = (LinearLayout) findViewById(R.id.jiaocai_tip);

		container.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		new RefreshOnNotifyListener(this);

		container.addView(this.startLayout);
		container.addView(this.endLayout);

		// The first list request runs as soon as the screen is built, using the default month
		// range.
		reload();

	}

	/**
	 * Each record's dm becomes the item key used for detail requests, its title fills both the
	 * subtext and the remark, and its dbr fills the title; all values are trimmed.
	 */
	private void showList(String result) {
		try {
			array = new JSONArray(result);
			int leng = array.length();
			
	
			List<ListItem> mm = new ArrayList<ListItem>();

			for (int j = 0; j < leng; j++) {
				ListItem map = new ListItem();
				map.setKey(array.getJSONObject(j).getString("dm").trim());
				map.setSubText(array.getJSONObject(j).getString("title").trim());
				map.setRemark(array.getJSONObject(j).getString("title").trim());
				map.setTitle(array.getJSONObject(j).getString("dbr").trim());
				mm.add(map);
			}
			adapter = new NoticeHtmlListAdapter(this, mm,
					new DcdbSelectListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		
			List<ListItem> mm = new ArrayList<ListItem>();
			
			adapter = new NoticeHtmlListAdapter(this, mm,
					new DcdbSelectListener(this));
		}

		this.listView.setAdapter(this.adapter);
		// Color 0 makes the list background transparent when the list is empty.
		if (this.listView.getAdapter().isEmpty()) {
			tip.setVisibility(View.VISIBLE);
			this.listView.setBackgroundColor(0);
		} else {
			tip.setVisibility(View.GONE);
		}

	}

	/**
	 * Written by DcdbSelectListener and read by requestData for the detail request.
	 */
	String selectedId;

}
