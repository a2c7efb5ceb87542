/*
 * Shows one send-and-receive register entry from the JSON array passed in the "data" intent extra.
 * onCreate sets up the title and back button, then adds subject, deadline and leader-opinion rows
 * to the table from elements 0 and 2. It then hands the "lb" string from element 1 to loadRows.
 * loadRows parses that string and creates a table builder for each record, fed by a
 * DetailDataProvider that rewrites this activity's rows, fields and fields2 lists.
 * ModifyClickListener writes action, currentItem and asyncTask here when a modify button is
 * clicked.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDcdbSsDjbDetailActivity extends KingoBtnActivity implements
		TaskCallback {
	static String TAG = "GetDcdbSsDjbDetailActivity";

	Context context;

	private LinearLayout tip;
	private TableLayout tb;

	/**
	 * Replaced on each DetailDataProvider.load: rows holds the one row map, fields holds the JSON
	 * keys and fields2 holds their labels in the same order.
	 */
	List rows;
	List fields;
	List fields2;

	LoadingDialog asyncTask;

	/**
	 * Set to action_modify, together with currentItem, by ModifyClickListener before it starts a
	 * loading dialog.
	 */
	String action;

	JSONObject currentItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_wdjx_jiaocai);
		context = this;
		titleView.setText("送收登记表详情");
		initTitleBar();
		initBackButton();

		LinearLayout container = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		tip = (LinearLayout) findViewById(R.id.jiaocai_tip);
		tb = (TableLayout) findViewById(R.id.xTableLayout);

		container.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		Intent i = getIntent();
		// Without an intent nothing is drawn, and the tip keeps the visibility set by the layout.
		if (i != null) {
			String data = i.getStringExtra("data");

			try {
				// item 0 holds the subject, item 2 the leader's opinion, item 1 the rows
				JSONArray array = new JSONArray(data);
				// An empty array skips all the drawing, leaving the table with no rows.
				if (array.length() > 0) {

					JSONObject item = array.getJSONObject(0);

					LinearLayout ll = new LinearLayout(this);
					ll.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					TextView tv = new TextView(this);
					tv.setText("督办事项: ");
					tv.setTextColor(Color.BLUE);
					TextView tv2 = new TextView(this);
					// A missing title only prints the stack trace, so the value view stays blank
					// while its label still shows; the deadline and opinion rows behave the same
					// way.
					try {
						tv2.setText(item.getString("title"));
						tv2.setTextColor(Color.argb(255, 119, 119, 119));
					} catch (JSONException e) {

						e.printStackTrace();
					}
					ll.addView(tv, llp);
					ll.addView(tv2, llp);

					LinearLayout ll1 = new LinearLayout(this);
					ll1.setOrientation(LinearLayout.HORIZONTAL);
					TextView tv3 = new TextView(this);
					tv3.setText("督办期限: ");
					tv3.setTextColor(Color.BLUE);
					TextView tv4 = new TextView(this);
					try {
						tv4.setText(item.getString("jzrq"));
						tv4.setTextColor(Color.argb(255, 119, 119, 119));
					} catch (JSONException e) {

						e.printStackTrace();
					}
					ll1.addView(tv3, llp);
					ll1.addView(tv4, llp);

					tb.addView(ll);
					tb.addView(ll1);

					// getJSONObject throws JSONException when the array has fewer than three
					// elements. The outer catch then ends onCreate with only the subject and
					// deadline rows shown, and loadRows never runs.
					JSONObject item2 = array.getJSONObject(2);

					LinearLayout ll3 = new LinearLayout(this);
					ll3.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					TextView tv5 = new TextView(this);
					tv5.setText("领导意见: ");
					tv5.setTextColor(Color.BLUE);
					TextView tv6 = new TextView(this);
					try {
						tv6.setText(item2.getString("ldyj"));
						tv6.setTextColor(Color.argb(255, 119, 119, 119));
					} catch (JSONException e) {

						e.printStackTrace();
					}
					ll3.addView(tv5, llp3);
					ll3.addView(tv6, llp3);

					tb.addView(ll3);

					JSONObject item3 = array.getJSONObject(1);
					// The records arrive as a JSON string nested inside element 1, so loadRows
					// parses them a second time; getString throws if "lb" is absent.
					String list = item3.getString("lb");

					loadRows(list);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	private void loadRows(String result) {
		// Color 0 is fully transparent.
		tb.setBackgroundColor(0);

		try {
			JSONArray array = new JSONArray(result);
			boolean a = array.length() != 0;
			boolean isUseForward = a;
			if (isUseForward) {

				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					// A one-element list holding an empty map, passed as the builder's fifth
					// argument.
					ArrayList<Map<String, String>> lxlhList = new ArrayList<Map<String, String>>();
					Map<String, String> fltMap = new HashMap<String, String>();

					lxlhList.add(fltMap);

					final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
					lp.setMargins(5, 5, 5, 5);
					LinearLayout llh = new LinearLayout(this);
					llh.setOrientation(LinearLayout.HORIZONTAL);
					Button butn = new MyButton(this);
					butn.setText("修改");
					butn.setPadding(3, 3, 3, 3);
					butn.setGravity(Gravity.CENTER);
					// Each button is bound to its own record, so a click makes that record the
					// activity's currentItem.
					butn.setOnClickListener(new ModifyClickListener(this, item,
							"1"));

					// The builder receives the table and a provider for this record. Each provider
					// rewrites the activity's shared rows, fields and fields2 lists when it loads.
					FilteredTableBuilder b = new FilteredTableBuilder(context,
							tb, new DetailDataProvider(this, item), 0, lxlhList, null);
				}

			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

		// The subject, deadline and opinion rows added in onCreate count as children, so whenever
		// onCreate reaches this method the tip ends up hidden.
		if (tb.getChildCount() == 0) {
			tip.setVisibility(View.VISIBLE);
		} else {
			tip.setVisibility(View.GONE);
		}

	}

}
