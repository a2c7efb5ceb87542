/*
 * Shows a searchable list of leader opinions parsed from a JSON array passed in the "data" intent
 * extra, and moves to either the home screen or a detail screen through a LoadingDialog. Pressing
 * back or selecting an item sets the action field and starts the dialog. The getResult hook then
 * fetches either nothing, when going back, or the selected item's detail using selectedId. The
 * onComplete hook reads that result and starts the next activity, so action must be set before the
 * dialog runs.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeHtmlListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.supervision.LdyjDetailService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetDcdbLdyjListActivity extends KingoActivity {
	static String TAG = "GetDcdbJbListActivity";
	private ListView listView;
	private BaseAdapter adapter;

	private JSONArray array;

	private EditText keyword;

	LoadingDialog asyncTask;
	private LinearLayout tip;
	private int tipVisbible = View.GONE;

	private String data;
	String action;

	/**
	 * Replacing the stored intent makes later getIntent calls return the newest extras.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key event is still passed to the superclass after the dialog starts.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * "fh" marks the back path, so requestData skips the network call and onComplete goes to the
	 * home screen.
	 */
	final void goBack() {
		action = "fh";
		asyncTask = new LoadingDialog(this);
		asyncTask.showLoadingDialog();
	}

	@Override
	public final void onComplete() {
		// On the back path the result is the empty string from requestData, so the home screen
		// receives "" as its data.
		if (action.equals("fh")) {
			finish();
			Intent intent = new Intent(this, GetDcdbHomeActivity.class);
			intent.putExtra("data", asyncTask.getResult().toString());
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, GetDcdbLdyjDetailActivity.class);
			intent.putExtra("dm", selectedId);
			intent.putExtra("data", asyncTask.getResult().toString());
			AppUtils2.openActivityOrAlert(this, intent);
			finish();
		}
	}

	@Override
	public final Object getResult() {
		String result = requestData();
		return result;
	}

	/**
	 * Returns "" for the back path or when the fetch throws, so callers always get a non-null
	 * string from here. The service takes its inputs as static setters, so the login id and code
	 * must be set before the fetch.
	 */
	private String requestData() {
		String lxfwr_str = "";
		if (action.equals("fh")) {
			return lxfwr_str;
		}

		LdyjDetailService.setLoginId(UserSession.getLoginId());
		LdyjDetailService.setDm(selectedId);
		try {
			lxfwr_str = LdyjDetailService.fetchLdyjDetail();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return lxfwr_str;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		titleView.setText("领导意见列表");
		backButton.setOnClickListener(new DcdbLdyjListRefreshListener(this));
		titleLayout.setOnClickListener(new DcdbLdyjListReloadListener(this));
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);

		// Without data no adapter or search box is set up, and only the empty-list tip is shown
		// over a transparent list.
		if (getIntent().getStringExtra("data") == null) {
			tip = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tip.setVisibility(View.VISIBLE);
			listView = (ListView) this.findViewById(R.id.xListViewDropdownlistListView);

			listView.setBackgroundColor(0);
		} else {
			data = getIntent().getStringExtra("data");
			listView = (ListView) this.findViewById(R.id.xListViewDropdownlistListView);
			tip = (LinearLayout) findViewById(R.id.jiaocai_tip);
			keyword = (EditText) findViewById(R.id.txl_ck_seacher);

			buildAdapter();

			// 增加搜索框监听
			ListSearchTextWatcher watcher = new ListSearchTextWatcher(this, "PaginationAdapter2", this.listView, adapter, new LdyjSelectListener(this));
			keyword.addTextChangedListener(watcher);

			listView.setAdapter(adapter);
			// An empty adapter, including the fallback from a parse failure, hides the search box
			// and shows the tip.
			if (listView.getAdapter().isEmpty()) {
				tip.setVisibility(View.VISIBLE);
				listView.setBackgroundColor(0);
				keyword.setVisibility(View.GONE);
			} else {
				tip.setVisibility(View.GONE);
				keyword.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Each JSON object maps its trimmed fields as follows: "dm" becomes the key, "title" becomes
	 * both the sub text and the remark, and "dbr" becomes the title. For example, {"dm":" 7
	 * ","title":"a","dbr":"b"} gives the key "7". Any error, such as null data, bad JSON or a
	 * missing field, throws away the rows parsed so far and uses an empty list.
	 */
	private void buildAdapter() {
		try {

			String data = getIntent().getStringExtra("data");

			array = new JSONArray(data);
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
			adapter = new NoticeHtmlListAdapter(this, mm, new LdyjSelectListener(this));

		} catch (Exception e) {
			e.printStackTrace();

			List<ListItem> mm = new ArrayList<ListItem>();

			adapter = new NoticeHtmlListAdapter(this, mm, new LdyjSelectListener(this));
		}
	}

	/**
	 * This is the code of the chosen item. It is sent as "dm" to the service and the detail
	 * screen, and it is null until assigned.
	 */
	String selectedId;

}
