/*
 * Shows the current user's weekly work arrangements as table rows, and reloads them when a screen
 * started with request code 0 returns. onCreate binds the views and calls loadList, which sets
 * action and shows a LoadingDialog that is given this activity as its TaskCallback. getResult runs
 * requestData to fetch the list as JSON text, and onComplete turns the loader's result into rows.
 * Both callbacks act only while action equals "action_getlist", so action must be set before the
 * dialog starts.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.WeekWorkArrangeListQuery;
import com.dorlalia.service.workflow.WeekWorkDateQuery;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetZgzSqActivity extends KingoBtnActivity implements android.view.View.OnClickListener, TaskCallback {
	private static String TAG = "GetZgzSqActivity";

	Context context;

	List pendingList;

	List<String> approvedList;

	List rejectedList;

	LoadingDialog loader;

	private ImageView addButton;

	private LinearLayout emptyTip;

	String action;

	private TableLayout table;

	JSONObject currentItem;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 triggers a reload; any other code leaves the table unchanged.
		if (requestCode == 0) {
			loadList();
		}

	}

	private void loadList() {
		action = "action_getlist";
		// A new LoadingDialog is made on every load, so onComplete reads the result of the latest
		// request only.
		loader = new LoadingDialog(context, this);
		loader.showLoadingDialog();
	}

	private String requestData() {
		// The fallback date is seven days from today in yyyy-MM-dd form. The add rolls over month
		// ends, so the 28th of a 30-day month becomes the 5th of the next month.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, 7);

		GregorianCalendar newCal = new GregorianCalendar();
		newCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		Date date = newCal.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateNow = formatter.format(date);

		try {
			String result = WeekWorkDateQuery.queryWeekWorkDates();
			JSONArray array = new JSONArray(result);
			// When the date service returns at least one entry, the first entry's "id" replaces
			// the fallback date. A parse or I/O failure keeps the fallback.
			if (array.length() > 0) {
				JSONObject item = array.getJSONObject(0);
				dateNow = item.getString("id");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (action.equals("action_getlist")) {
			WeekWorkArrangeListQuery.setLoginId(UserSession.current.getLoginId());
			WeekWorkArrangeListQuery.setDate(dateNow);
			try {
				return WeekWorkArrangeListQuery.queryWeekWorkArrangeList();
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		// An empty string is returned when action differs or the list query throws. onComplete
		// then returns early and keeps the old rows.
		return "";

	}

	@Override
	public final void onComplete() {
		if (action.equals("action_getlist")) {
			String result = (String) loader.getResult();
			if (result == null || result.equals(""))
				return;
			// Old rows are removed before rebuilding so that a reload does not duplicate them.
			table.removeAllViews();
			table.setBackgroundColor(0x00000000);
			try {
				JSONArray array = new JSONArray(result);
				boolean hasData = array.length() != 0;
				if (hasData) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject json = array.getJSONObject(i);
						ArrayList items = new ArrayList();
						items.add(new HashMap());
						LinearLayout.LayoutParams itemtParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1f);
						itemtParams.setMargins(5, 5, 5, 5);
						LinearLayout layout = new LinearLayout(this);
						layout.setOrientation(LinearLayout.HORIZONTAL);
						Button modifyButton = new MyButton(this);
						modifyButton.setText("修改");
						modifyButton.setPadding(3, 3, 3, 3);
						modifyButton.setGravity(Gravity.CENTER);
						// Each modify button holds its own row's JSON object and passes it to the
						// listener with the flag "1".
						modifyButton.setOnClickListener(new GzSqModifyClickListener(this, json, "1"));

						// One builder is made per JSON item, and it is not kept. Anything it adds
						// to the table happens during construction.
						@SuppressWarnings("unused")
						FilteredTableBuilder builder = new FilteredTableBuilder(context, table, new GzSqLoaderTask(this,
								json), 0, items, layout);
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The empty tip depends on the table's actual children, not on the array length, so it
			// also shows when parsing failed after the table was cleared.
			if (table.getChildCount() == 0) {
				emptyTip.setVisibility(View.VISIBLE);
			} else {
				emptyTip.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public final Object getResult() {
		return requestData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai);
		context = this;

		titleView.setText("周工作申请");
		initTitleBar();

		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
		table = (TableLayout) findViewById(R.id.xTableLayout);
		addButton = (ImageView) findViewById(R.id.title_imgbtn_right);
		addButton.setOnClickListener(this);
		topArea.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		loadList();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_imgbtn_right:
			// The form screen is started without a request code and this activity is finished. It
			// therefore never receives onActivityResult from that screen.
			Intent intent = new Intent(context, GetZgzTjActivity.class);
			((Activity) context).startActivity(intent);
			((Activity) context).finish();
			break;
		default:
		}
	}

}
