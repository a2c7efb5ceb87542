/*
 * Shows the current user's roommates in a list, reusing the notice page's layout with its header
 * text changed. onCreateView sends one GET to getWdsy.action with the user ID from UserSession,
 * under a cancellable loading dialog. showList turns the JSON reply into ListItem rows.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.ZsyxWdsyAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Home_WDSY extends Fragment {

	ListView listView;
	Context context;
	static String TAG = "Home_WDSY";
	JSONArray resultArray;
	ZsyxWdsyAdapter adapter;
	/**
	 * Contents are replaced under a lock on this list; the reference itself is never reassigned.
	 */
	List items = new ArrayList();
	private String flag = "1";
	private TextView titleView;

	// 解析室友列表并绑定到列表控件
	static void showList(Home_WDSY wdsy, String response) {
		try {
			// Expects "resultSet" objects each with "xm", "sjhm", "ch" and "lxsj"; any missing key
			// throws into the catch.
			wdsy.resultArray = new JSONObject(response).getJSONArray("resultSet");
			int length = wdsy.resultArray.length();
			List list = new ArrayList();
			for (int i = 0; i < length; i++) {
				ListItem item = new ListItem();
				item.setData(wdsy.resultArray.getJSONObject(i));
				// The key is left empty; xm becomes the title, sjhm the sub text, ch the remark
				// and lxsj the status.
				item.setKey("");
				item.setSubText(wdsy.resultArray.getJSONObject(i).getString("sjhm").trim());
				item.setRemark(wdsy.resultArray.getJSONObject(i).getString("ch").trim());
				item.setStatus(wdsy.resultArray.getJSONObject(i).getString("lxsj").trim());
				item.setTitle(wdsy.resultArray.getJSONObject(i).getString("xm").trim());
				list.add(item);
			}
			synchronized (wdsy.items) {
				wdsy.items.clear();
				wdsy.items.addAll(list);
			}
			wdsy.adapter = new ZsyxWdsyAdapter(wdsy.context, wdsy.items, new WdsyItemClickListener(wdsy));
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the adapter is rebuilt over the existing items, keeping the list bound.
			wdsy.adapter = new ZsyxWdsyAdapter(wdsy.context, wdsy.items, new WdsyItemClickListener(wdsy));
		}
		wdsy.listView.setAdapter(wdsy.adapter);
		// An empty list gets a transparent background, colour 0.
		if (wdsy.listView.getAdapter().isEmpty()) {
			wdsy.listView.setBackgroundColor(0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Same layout as the notice page, so the list and header ids match that page.
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.home_tzgg, null);
		context = getActivity();
		titleView = (TextView) view.findViewById(R.id.bt_buy_back);
		titleView.setText("我的室友");

		listView = (ListView) view.findViewById(R.id.listView_tzgg);

		RequestQueue mQueue = null;

		mQueue = Volley.newRequestQueue(context);

		LoadingDialogHelper loadingHepler = new LoadingDialogHelper();
		loadingHepler.showCancellableLoading(context,mQueue);

		String url = "";
		url = NetworkClient.zsyxServerUrl + "/wap/getWdsy.action";
		// For example, a user ID of 42 gives .../getWdsy.action?userID=42.
		url += "?userID=" + UserSession.getUserId();

		StringRequest sq = new StringRequest(Method.GET, url,
				new WdsySuccessListener(this, loadingHepler), new WdsyErrorListener(this,
						loadingHepler, context));
		// 50000 ms timeout, one retry, backoff multiplier 1.0.
		sq.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
		sq.setTag(this.context);
		mQueue.add(sq);

		return view;

	}

}
