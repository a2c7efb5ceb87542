/*
 * Shows one supervision item's details from the "data" intent extra as read-only rows, adds two
 * editable note fields and a submit button, and sends the notes for that item. Which request runs
 * depends on mode: in "detail" submitWork sends the item id and combined notes through
 * JbcStatsService, and after a back press requestBack switches mode to "fh", so the same
 * submitWork fetches JbclService data instead. getResult returns whatever submitWork fetched, and
 * onComplete branches on the same mode: in "fh" it closes this screen and opens
 * GetDcdbJbListActivity with the worker's result as "data", otherwise it shows a success or
 * failure dialog. mode is never set back, so once back has been pressed every later submit takes
 * the "fh" path.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TemplateOnlineBuilder;
import com.dorlalia.service.supervision.JbclService;
import com.dorlalia.service.supervision.JbcStatsService;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDcdbDetailActivity extends KingoActivity {
	static String tag = "GetDcdbDetailActivity";
	private LinearLayout topArea;
	/**
	 * Filled from the "dm" key of the first array element; it stays "" when the array is empty or
	 * parsing fails before that key is read, and is then sent as it is.
	 */
	private String itemId = "";
	/**
	 * Decides both what submitWork fetches and what onComplete does; only requestBack changes it.
	 */
	String mode = "detail";

	/**
	 * Only requestBack creates it here, yet onComplete reads its result in both modes, so it must
	 * already be assigned whenever onComplete runs.
	 */
	LoadingDialog worker;

	private ListView listView;
	private LinearLayout tipLayout;
	private Context context;

	// mode:detail, fh

	private String submitWork() {
		// Stays "" when a fetch throws, and onComplete shows that as failure because it is not
		// "1".
		String ret = "";
		if (mode.equals("fh")) {
			try {
				// 得到返回消息
				ret = JbclService.fetchJbcl();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			String str_clyj = "" + ((EditText) topArea.findViewWithTag("et_cljg")).getText();
			String str_cljg = "" + ((EditText) topArea.findViewWithTag("et_clyj")).getText();
			// Note1 carries the et_clyj field and Note2 the et_cljg field, e.g. "ok" in et_clyj
			// and "done" in et_cljg give "Note1_ok|Note2_done".
			String picker_clnote = "Note1_" + str_cljg + "|Note2_" + str_clyj;
			// Both values are set on JbcStatsService before fetchJbcStats runs, so the fetch sees
			// this item's id and notes.
			JbcStatsService.setDm(itemId);
			JbcStatsService.setResult(picker_clnote);
			try {
				// 得到返回消息
				ret = JbcStatsService.fetchJbcStats();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	final void requestBack() {
		// Switching mode before showing the dialog makes the next submitWork and onComplete take
		// the return path.
		mode = "fh";
		worker = new LoadingDialog(this);
		worker.showLoadingDialog();
		return;
	}

	@Override
	public final void onComplete() {
		if (mode.equals("fh")) {
			GetDcdbDetailActivity.this.finish();
			Intent intent = new Intent(GetDcdbDetailActivity.this, GetDcdbJbListActivity.class);
			// A failed fetch passes "" to the list screen.
			intent.putExtra("data", worker.getResult().toString());
			startActivity(intent);
		} else {
			String result = worker.getResult().toString();
			AlertDialog.Builder ad = new AlertDialog.Builder(context);
			// Only the exact reply "1" counts as success; any other reply, including "", shows
			// failure.
			ad.setTitle("提交工作" + (("1".equals(result) ? "成功！" : "失败")));
			ad.setPositiveButton("返回", new DetailExitListener(this));
			ad.show();
			return;
		}

	}

	@Override
	public final Object getResult() {
		return submitWork();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		context = this;

		titleView.setText("接办处理详情");
		backButton.setOnClickListener(new DetailCloseListener(this));
		titleLayout.setOnClickListener(new DetailReturnListener(this));

		listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		List templates = new ArrayList();
		HashMap template = null;
		Intent intent = getIntent();
		if (intent != null) {
			String data = intent.getStringExtra("data");
			try {
				JSONArray array = new JSONArray(data);
				// Only the first element is used; an empty array leaves just the two note fields
				// and the button.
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

					itemId = obj.getString("dm");
				}
			} catch (JSONException e) {
				// A missing key makes getString throw, so rows added before it stay while later
				// rows and itemId are skipped, e.g. without "dbsj" only the title and dbr rows
				// appear.
				e.printStackTrace();
			}
		}

		// These rows are added whatever the data holds; their value_tag strings must match the
		// tags submitWork looks up inside topArea.
		template = new HashMap();
		template.put("lable", "处理意见:");
		template.put("value_tag", "et_clyj");
		template.put("value_type", "Multi_EditText");
		template.put("control_value", "");
		templates.add(template);

		template = new HashMap();
		template.put("lable", "处理结果:");
		template.put("value_tag", "et_cljg");
		template.put("value_type", "Multi_EditText");
		template.put("control_value", "");
		templates.add(template);

		template = new HashMap();
		template.put("lable", "");
		template.put("value_tag", "bt_tj");
		template.put("value_type", "Button");
		template.put("control_value", "提交");
		templates.add(template);
		// The builder renders the rows into this frame, which only becomes visible once it is
		// added to topArea.
		FrameLayout sdf = new FrameLayout(this);

		TemplateOnlineBuilder builder = new TemplateOnlineBuilder(templates, this, new DetailSubmitListener(this), sdf);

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
