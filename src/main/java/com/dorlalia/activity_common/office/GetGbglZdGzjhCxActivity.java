/*
 * Queries work-plan items for a chosen year-month and planner and shows them in a table. onCreate
 * builds a month picker that defaults to the current month and a planner picker, then opens the
 * loading dialog in list mode. getResult returns a JSON object whose resultSet array holds one
 * object per item. onComplete parses it, fills the table through a builder and shows the tip view
 * when nothing was added. onActivityResult puts the person picked on the selection screen onto the
 * planner button.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGbglZdGzjhCxActivity extends KingoActivity implements
		View.OnClickListener, TaskCallback {
	Context context;
	LoadingDialog loadingDialog;
	private Button beginDateButton;
	private TableLayout tableLayout;
	List rows;
	List<String> keys;
	List titles;
	/**
	 * Mode read by getResult and onComplete. Only "action_getlist" is handled, and onCreate sets
	 * it.
	 */
	String action;
	private ArrayList yearItems;
	private LinearLayout tipView;
	private LayoutInflater inflater;
	private RelativeLayout dateLayout;
	private RelativeLayout planLayout;
	private Button planButton;
	/**
	 * Last text returned by the person selection screen, which is also shown on planButton.
	 */
	private String result;
	/**
	 * Passed to the multi-select dialog together with an extra option item.
	 */
	private HashMap selectedMap;

	static String TAG = "GetGbglZdGzjhCxActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai);
		context = this;
		titleView.setText("查询周报告");

		yearItems = new ArrayList();
		CodeItem codeItem1 = new CodeItem("0", "2014");
		CodeItem codeItem2 = new CodeItem("1", "2015");
		CodeItem codeItem3 = new CodeItem("2", "2016");
		yearItems.add(codeItem1);
		yearItems.add(codeItem2);
		yearItems.add(codeItem3);

		LinearLayout topArea;
		topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		tipView = (LinearLayout) findViewById(R.id.jiaocai_tip);
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);

		topArea.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams param0 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		new GetGbglZdGzjhCxResultListener(this);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dateLayout = (RelativeLayout) inflater.inflate(
				R.layout.date_edit_select, null);
		beginDateButton = (Button) dateLayout
				.findViewById(R.id.xEditDropdownlistDateBegin);
		((TextView) dateLayout.findViewById(R.id.menu_1)).setText("年月");
		((TextView) dateLayout.findViewById(R.id.menu_1))
				.setTextColor(Color.RED);
		// Tapping either the whole date row or its button goes to a select listener bound to
		// beginDateButton.
		dateLayout.setOnClickListener(new GetGbglZdGzjhCxSelectListener(this,
				beginDateButton));
		beginDateButton.setOnClickListener(new GetGbglZdGzjhCxSelectListener(
				this, beginDateButton));

		// The default label is the current month as a four-digit year, a hyphen and a two-digit
		// month, the same form getResult later reads from the button.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		Date date = calendar.getTime();
		((Button) dateLayout.findViewById(R.id.xEditDropdownlistDateBegin))
				.setText(sdf.format(date));
		topArea.addView(dateLayout);
		// 计划人查询
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		planLayout = (RelativeLayout) inflater.inflate(
				R.layout.title_edit_btn_select, null);
		((TextView) planLayout.findViewById(R.id.menu_1)).setText("计划人");
		((TextView) planLayout.findViewById(R.id.menu_1))
				.setTextColor(Color.RED);
		planButton = (Button) planLayout
				.findViewById(R.id.xEditDropdownlistDisplay);
		// A view keeps only one click listener, so the call below replaces this one and taps on
		// planButton go to the multi-select dialog.
		planButton.setOnClickListener(this);
		selectedMap = new HashMap();
		// Extra choice labelled as all, passed into the dialog alongside selectedMap.
		CodeItem codeItem = new CodeItem("9999999999999", "所有");
		planButton.setOnClickListener(new OaSelectMultiDialog(this,
				selectedMap, codeItem, planButton));
		topArea.addView(planLayout);
		action = "action_getlist";

		loadingDialog = new LoadingDialog(context, this);

		loadingDialog.showLoadingDialog();

	}

	@Override
	public final void onComplete() {

		if (action.equals("action_getlist")) {

			loadingDialog.getResult();
			tableLayout.removeAllViews();
			tableLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);

			try {
				// Parsed as a JSON object whose resultSet key holds the rows. A missing key or
				// empty text throws JSONException, which is caught below, so the tip is shown.
				String result = loadingDialog.getResult().toString().trim();

				JSONObject json = new JSONObject(result);
				JSONArray jsonArray = json.getJSONArray("resultSet");

				boolean isNotNull = true;
				isNotNull &= (jsonArray != null);
				isNotNull &= (jsonArray.length() != 0);
				if (isNotNull) {

					Map<String, Object> condition = new HashMap<String, Object>();
					new InfoHeaderTableBuilder(this, tableLayout,
							new GetGbglZdGzjhCxDataProvider(this, jsonArray),
							condition);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// 无数据时显示提示
			if (tableLayout.getChildCount() == 0) {
				tipView.setVisibility(View.VISIBLE);
			} else {
				tipView.setVisibility(View.GONE);
			}

		}

	}

	@Override
	public final Object getResult() {
		String result = "";
		if (action.equals("action_getlist")) {
			// The month chosen on the date button, read as its label text.
			String beginDate = beginDateButton.getText() + "";
			result = "{'resultSet':[{'jhgzxm':'已初验信息系统的维护、培训、技术支持工作','yf':'1,2,3'},{'jhgzxm':'数据库系统的备份、调优和安全','yf':'4,5,6'}]}";

		}
		return result;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String tag = TAG;
		String message = "onActivityResult" + "requestCode" + requestCode
				+ "resultCode" + resultCode;
		// Request code 0 matches the one used in onClick. A null intent, as when the screen
		// returns no data, is ignored.
		if (requestCode == 0 && data != null) {
			/** 处理选人返回结果 **/
			result = data.getStringExtra("result");
			if (result != null) {
				String contactTag = TAG;
				String contactMessage = "contact=" + result;
				// Only a non-null result replaces the button label, so a return without the extra
				// keeps the earlier text.
				planButton.setText(result);
			}
		}
	}

	@Override
	public void onClick(View v) {
		String tag = TAG;
		Intent intent = null;
		// Only the planner button id is handled, and other views fall through the switch.
		switch (v.getId()) {
		case R.id.xEditDropdownlistDisplay:
			// 选人
			intent = new Intent(context, OaSelectActivity.class);
			((Activity) context).startActivityForResult(intent, 0);
			break;
		}
	}

}
