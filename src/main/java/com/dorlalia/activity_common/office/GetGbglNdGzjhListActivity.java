/*
 * Lists annual work plan submissions in a DynamicListView. Each resultSet entry becomes one card
 * with year, submit time, review status, review time and two buttons. The activity registers
 * itself as both the refresh and the load-more callback, and check either posts message 0 to
 * GbglNdListHandler or starts GbglNdListLoader on a new thread. getResult returns getListData's
 * JSON text, and onComplete passes the loader's result to fillList. fillList rebuilds dataRows,
 * attaches a fresh NestedListAdapter and toggles the empty tip, so an empty or unparseable
 * response gives an empty list and the tip.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NestedListAdapter;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;
import com.dorlalia.model.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGbglNdGzjhListActivity extends KingoActivity implements
		View.OnClickListener, ChangeCallback, TaskCallback
{
	private Context context;
	DynamicListView listView;
	NestedListAdapter adapter;
	/**
	 * Each element is one card: a List of six HashMaps keyed lable, value_tag, value_type and
	 * control_value.
	 */
	private List dataRows = new ArrayList();
	private LinearLayout emptyView;
	private LoadingDialog loader;
	String pageIndex = "1", keyword = "", lastResult;
	String TAG = "GetGbglNdGzjhListActivity";
	private String action;
	private String responseData = "";
	/**
	 * Receives message 0 from check when a retry is requested.
	 */
	Handler handler = new GbglNdListHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);
		titleView.setText("年度工作计划列表");
		context = this;

		listView = (DynamicListView) findViewById(R.id.xListViewDropdownlistListView);
		listView.init();
		listView.setRefreshCallback(this);
		listView.setLoadMoreCallback(this);		
		emptyView = (LinearLayout) findViewById(R.id.jiaocai_tip);

		dataRows.clear();
		action = "action-end";
		loader = new LoadingDialog(context);
		loader.showLoadingDialog();
	}

	void fillList(String userString) {
		dataRows.clear();
		// 换行符先替换为占位串，显示审核状态时再还原
		userString = userString.replace("\r", "eiodgeiiogjjdogefidifgi");
		// CR and LF get separate tokens, so a "\r\n" pair becomes the two tokens back to back,
		// which is the joined string the shzt field restores below. For example, "a\r\nb" in shzt
		// comes back as "a\r\nb", while a lone "\n", or any break in the other fields, stays as
		// its token.
		userString = userString.replace("\n", "ieoosjiej9e0gj9e99eute9");
		try {
			JSONArray tmpArr = new JSONObject(userString).getJSONArray("resultSet");

			boolean flag = tmpArr != null;
			// getJSONArray throws JSONException rather than returning null for a missing key. An
			// empty array skips the loop and leaves an empty adapter.
			flag &= tmpArr.length() > 0;

			if (flag) {
				for (int i = 0; i < tmpArr.length(); i++) {
					// getString throws on a missing nf, tjsj, shzt or shsj, so that entry alone is
					// skipped and the rest still load.
					try {
						List dataRow = new ArrayList();
						tmpArr.getJSONObject(i);
						HashMap data;

						data = new HashMap();
						data.put("lable", "年份:");
						// Tags use dataRows.size(), the count of cards already added, so the first
						// card gets et_nf#0 and the next #1; a skipped entry uses up no index.
						data.put("value_tag", "et_nf#" + dataRows.size());
						data.put("value_type", "TextView");
						data.put("control_value",
								tmpArr.getJSONObject(i).getString("nf").trim());
						dataRow.add(data);

						data = new HashMap();
						data.put("lable", "提交时间:");
						data.put("value_tag", "et_tjsj#" + dataRows.size());
						data.put("value_type", "TextView");
						data.put("control_value",
								tmpArr.getJSONObject(i).getString("tjsj")
										.trim());
						dataRow.add(data);

						data = new HashMap();
						data.put("lable", "审核状态:");
						data.put("value_tag", "et_shzt#" + dataRows.size());
						data.put("value_type", "TextView");
						data.put(
								"control_value",
								tmpArr.getJSONObject(i).getString("shzt")
										.trim()
										.replace(
												"eiodgeiiogjjdogefidifgiieoosjiej9e0gj9e99eute9",
												"\r\n"));
						dataRow.add(data);

						data = new HashMap();
						data.put("lable", "审核时间");
						data.put("value_tag", "et_shsj#" + dataRows.size());
						data.put("value_type", "TextView");
						data.put("control_value",
								tmpArr.getJSONObject(i).getString("shsj")
										.trim());
						dataRow.add(data);

						data = new HashMap();
						data.put("lable", "");
						// Both button entries have empty labels, and their tags carry the same
						// card index as the text fields of that card.
						data.put("value_tag", "bt_tj#" + dataRows.size());
						data.put("value_type", "Button");
						data.put("control_value", "提交");
						dataRow.add(data);

						data = new HashMap();
						data.put("lable", "");
						data.put("value_tag", "bt_ck#" + dataRows.size());
						data.put("value_type", "Button");
						data.put("control_value", "查看");
						dataRow.add(data);

						synchronized (dataRows) {
							dataRows.add(dataRow);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			// A new adapter is made on every call, so a refresh replaces the list rather than
			// appending to it.
			adapter = new NestedListAdapter(this, dataRows,
					new GbglNdListClickListener(this));
		} catch (JSONException e1) {
			e1.printStackTrace();
			List items = new ArrayList();
			adapter = new NestedListAdapter(this, dataRows,
					new GbglNdListClickListener(this));
		}
		listView.setAdapter(adapter);
		// An empty list also gets a transparent background along with the visible tip.
		if (listView.getAdapter().isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns "" when NetworkClient.loginState is "0", and otherwise a fixed one-entry resultSet;
	 * either value is also kept in responseData. It reads UserSession.current, so a session must
	 * exist before the loader calls it.
	 */
	final String getListData() {
		responseData = "";

		String KEY = "";
		String encrpKey = "";
		KEY = UserSession.current.getLoginId() + "kingoonline";
		try {
			encrpKey = CryptoUtil.encrypt(KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String data = "";
		if(NetworkClient.loginState.equals("0"))
		{
			data = "";
		}
		else 
		{
			data="{'resultSet':[{'nf':'2014', 'tjsj':'2014-03-04 10:06', 'shzt':'已通过', 'shsj':'2014-03-10 10:00'}]}";
		}

		responseData = data;
		return responseData;
	}

	/**
	 * Always returns false. With bshowRetry true it only posts message 0 to handler; otherwise it
	 * starts GbglNdListLoader on a new thread.
	 */
	@Override
	public final boolean check(boolean bshowRetry) {
		if (bshowRetry)
			handler.sendEmptyMessage(0);
		else
			new Thread(new GbglNdListLoader(this)).start();

		return false;
	}

	@Override
	public final void onComplete() {

		// fillList sets the adapter and view visibility, so this must run on the UI thread.
		fillList((String) loader.getResult());
	}

	@Override
	public final Object getResult() {
		return getListData();
	}
	@Override
	public void onClick(View v) {
		v.getId();
	}

}
