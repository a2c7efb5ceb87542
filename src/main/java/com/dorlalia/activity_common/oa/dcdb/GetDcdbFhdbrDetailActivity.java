/*
 * Shows one supervision item's details and its recorded notes as read-only rows, lets the user
 * pick an entry through OaSelectActivity, and submits the item id with the part of that entry
 * before its last arrow. The select button's click starts the picker with request code 0,
 * onActivityResult writes the returned "result" text onto the button, and submitWork later cuts
 * the id out of that button text. mode starts as "detail", and requestBack switches it to "fh" for
 * good, after which submitWork fetches FhdbrService data and onComplete opens
 * GetDcdbFhdbrListActivity with that data instead of showing the submit dialog.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TemplateOnlineBuilder;
import com.dorlalia.activity_common.office.OaSelectActivity;
import com.dorlalia.service.supervision.FhdbrStatsService;
import com.dorlalia.service.supervision.FhdbrService;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDcdbFhdbrDetailActivity extends KingoActivity implements View.OnClickListener {
	static String tag = "GetDcdbFhdbrDetailActivity";
	private LinearLayout topArea;
	/**
	 * Set from the "dm" key of the first array element; stays "" if that key is never reached.
	 */
	private String itemId = "";
	/**
	 * Only requestBack changes it; both submitWork and onComplete branch on it.
	 */
	String mode = "detail";

	/**
	 * Only requestBack creates it here, yet onComplete reads its result in both modes, so it must
	 * already be assigned whenever onComplete runs.
	 */
	LoadingDialog worker;

	private ListView listView;
	private LinearLayout tipLayout;
	Context context;

	private LayoutInflater inflater;
	/**
	 * Its text is the only stored choice: onActivityResult writes it and submitWork parses it.
	 */
	Button selectButton;
	private RelativeLayout selectRow;

	private String submitWork() {
		// Stays "" when a fetch throws, which onComplete shows as failure.
		String ret = "";
		if (mode.equals("fh")) {
			try {
				// 得到返回消息
				ret = FhdbrService.fetchFhdbr();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			String fzrfull = "" + selectButton.getText();
			// the selected person's id is the part before the last arrow
			String to = fzrfull.trim().equals("") ? "" : (fzrfull.substring(0, fzrfull.lastIndexOf("\u2192")));
			// Both values are set before fetchFhdbrStats runs, so the fetch sees this item and the
			// chosen id.
			FhdbrStatsService.setDm(itemId);
			FhdbrStatsService.setLdid(to);
			try {
				// 得到返回消息
				ret = FhdbrStatsService.fetchFhdbrStats();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	final void requestBack() {
		mode = "fh";
		worker = new LoadingDialog(this);
		worker.showLoadingDialog();
		return;
	}

	@Override
	public final void onComplete() {
		if (mode.equals("fh")) {
			GetDcdbFhdbrDetailActivity.this.finish();
			Intent intent = new Intent(GetDcdbFhdbrDetailActivity.this, GetDcdbFhdbrListActivity.class);
			// A failed fetch passes "" to the list screen.
			intent.putExtra("data", worker.getResult().toString());
			startActivity(intent);
		} else {
			String result = worker.getResult().toString();
			AlertDialog.Builder ad = new AlertDialog.Builder(context);
			// Only the exact reply "1" counts as success.
			ad.setTitle("提交工作" + (("1".equals(result) ? "成功！" : "失败")));
			ad.setPositiveButton("返回", new FhdbrExitListener(this));
			ad.show();
			return;
		}

	}

	@Override
	public final Object getResult() {
		return submitWork();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the one onClick uses; null data or a missing "result" extra
		// leaves the previous button text in place.
		if (requestCode == 0 && data != null) {
			String result = data.getStringExtra("result");
			if (result != null) {
				selectButton.setText(result);
			}

		}

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Only the select button is handled; any other view using this listener falls through to
		// default and nothing happens.
		case R.id.xEditDropdownlistDisplay:
			intent = new Intent(context, OaSelectActivity.class);
			// context was set to this in onCreate, so the picker's result comes back to this
			// activity's onActivityResult.
			Activity hostActivity = (Activity) context;
			hostActivity.startActivityForResult(intent, 0);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		context = this;
		titleView.setText("返回督办人详情");
		backButton.setOnClickListener(new FhdbrDetailCloseListener(this));
		titleLayout.setOnClickListener(new FhdbrDetailReturnListener(this));
		listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		List templates = new ArrayList();
		HashMap template = null;
		inflater = (LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		selectRow = (RelativeLayout) inflater.inflate(R.layout.title_edit_btn_select, null);
		((TextView) selectRow.findViewById(R.id.menu_1)).setText("选择提交人");
		((TextView) selectRow.findViewById(R.id.menu_1)).setTextColor(Color.RED);
		selectButton = (Button) selectRow.findViewById(R.id.xEditDropdownlistDisplay);
		selectButton.setOnClickListener(this);

		// Added before the template frame, so the picker row sits above the item rows.
		topArea.addView(selectRow);

		Intent intent = getIntent();
		if (intent != null) {
			String data = intent.getStringExtra("data");
			try {
				JSONArray array = new JSONArray(data);
				// Every row here, the submit button included, depends on the first element: an
				// empty array shows only the picker row, and a missing key such as "NBNote" keeps
				// the four rows before it but drops the notes, the button and itemId.
				if (array.length() > 0) {
					JSONObject obj = array.getJSONObject(0);
					template = new HashMap();
					template.put("lable", "督办事项:");
					template.put("value_tag", "et_bt");
					template.put("value_type", "TextView");
					template.put("control_value", obj.getString("title"));
					templates.add(template);

					template = new HashMap();
					template.put("lable", "督办人:");
					template.put("value_tag", "et_dbr");
					template.put("value_type", "TextView");
					template.put("control_value", obj.getString("dbr"));
					templates.add(template);

					template = new HashMap();
					template.put("lable", "督办时间:");
					template.put("value_tag", "et_dbsj");
					template.put("value_type", "TextView");
					template.put("control_value", obj.getString("dbsj"));
					templates.add(template);

					template = new HashMap();
					template.put("lable", "截至日期:");
					template.put("value_tag", "et_jzsj");
					template.put("value_type", "TextView");
					template.put("control_value", obj.getString("jzsj"));
					templates.add(template);

					template = new HashMap();
					template.put("lable", "处理意见:");
					template.put("value_tag", "et_clyj");
					template.put("value_type", "TextView");
					// Both notes are shown read-only, taken from "NBNote" and "CLNote" rather than
					// typed in.
					template.put("control_value", obj.getString("NBNote"));
					templates.add(template);

					template = new HashMap();
					template.put("lable", "处理结果:");
					template.put("value_tag", "et_cljg");
					template.put("value_type", "TextView");
					template.put("control_value", obj.getString("CLNote"));
					templates.add(template);

					template = new HashMap();
					template.put("lable", "");
					template.put("value_tag", "bt_tj");
					template.put("value_type", "Button");
					template.put("control_value", "提交");
					templates.add(template);

					itemId = obj.getString("dm");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The builder renders the rows into this frame, which becomes visible once added to
		// topArea below the picker row.
		FrameLayout sdf = new FrameLayout(this);

		TemplateOnlineBuilder builder = new TemplateOnlineBuilder(templates, this, new FhdbrSubmitListener(this), sdf);

		topArea.addView(sdf);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press starts the return fetch and still passes the event on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			requestBack();
		}
		return super.onKeyDown(keyCode, event);
	}
}
