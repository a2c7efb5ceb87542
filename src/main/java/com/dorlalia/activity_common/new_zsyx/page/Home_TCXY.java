/*
 * Fetches the current user's alumni records over HTTP and shows them as rows in a ListView.
 * onCreateView inflates the layout, sets the title, shows a cancellable loading dialog tied to a
 * new Volley queue, and queues a GET request whose listeners receive this fragment and the dialog
 * helper. The static showAlumniList turns a response into ListItem rows and installs a new
 * adapter, so listView and context must already be set by onCreateView before it runs.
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
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.ZsyxItemAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Home_TCXY extends Fragment {
	static String TAG = "Home_TCXY";

	/** Activity Context **/
	Context context;
	private TextView titleView;
	JSONArray resultArray;
	/* 列表Adapter对象 */
	ZsyxItemAdapter adapter;
	ListView listView; // listView声明

	private String defaultFilter = "1";

	/**
	 * Raw list that each adapter built in showAlumniList is given; its contents are replaced under
	 * a lock on the list itself.
	 */
	List items = new ArrayList();

	/**
	 * 解析返回的同城校友数据并显示列表
	 */
	static void showAlumniList(Home_TCXY fragment, String response) {
		try {
			// Each element needs string keys lxdh, cfsj, yjddsj and xm; a missing key makes
			// getString throw, which jumps to the catch block.
			fragment.resultArray = new JSONObject(response).getJSONArray("resultSet");
			int length = fragment.resultArray.length();
			List list = new ArrayList();
			for (int i = 0; i < length; i++) {
				ListItem info = new ListItem();
				info.setData(fragment.resultArray.getJSONObject(i));
				info.setKey("");
				info.setSubText(fragment.resultArray.getJSONObject(i).getString("lxdh").trim());
				info.setRemark(fragment.resultArray.getJSONObject(i).getString("cfsj").trim());
				info.setStatus(fragment.resultArray.getJSONObject(i).getString("yjddsj").trim());
				info.setTitle(fragment.resultArray.getJSONObject(i).getString("xm").trim());
				list.add(info);
			}
			// Rows are built in a local list first, so a failure partway through the loop leaves
			// the previous rows in items untouched.
			synchronized (fragment.items) {
				fragment.items.clear();
				fragment.items.addAll(list);
			}
			fragment.adapter = new ZsyxItemAdapter(fragment.context, fragment.items,
					new TcxyItemClickListener(fragment));
		} catch (Exception e) {
			e.printStackTrace();
			new ArrayList();
			// On any parse error an adapter is still installed over the existing items, which is
			// empty on a first load.
			fragment.adapter = new ZsyxItemAdapter(fragment.context, fragment.items,
					new TcxyItemClickListener(fragment));
		}
		fragment.listView.setAdapter(fragment.adapter);
		if (fragment.listView.getAdapter().isEmpty()) {
			// Colour 0 is fully transparent in Android's ARGB ints.
			fragment.listView.setBackgroundColor(0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.home_tzgg, null);
		
		context = getActivity();
		titleView = (TextView) view.findViewById(R.id.bt_buy_back);
		titleView.setText("同城校友");

		listView = (ListView) view.findViewById(R.id.listView_tzgg);

		Context context = this.context;
		RequestQueue mQueue = Volley.newRequestQueue(context);
		final LoadingDialogHelper helper = new LoadingDialogHelper();
		helper.showCancellableLoading(context, mQueue);

		String url = NetworkClient.zsyxServerUrl;
		url += "/wap/getTcxy.action";
		url += "?userID=" + UserSession.current.getUserId();
		StringRequest stringRequest3 = new StringRequest(
				Request.Method.GET, url, new TcxySuccessListener(
						this,helper), new TcxyErrorListener(
								this,helper,context));

		// 50000 ms timeout with one retry; with multiplier 1.0 Volley doubles the timeout, so the
		// retry waits 100000 ms.
		stringRequest3.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
		// Tagging with the context lets the queue cancel this request through cancelAll(context).
		stringRequest3.setTag(this.context); /* 设置Tag标签 */
		mQueue.add(stringRequest3);

		defaultFilter.equals("1");

		return view;
	}
}
