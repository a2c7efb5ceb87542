/*
 * A fragment that requests the feedback titles (type 0205) with Volley as soon as its view is
 * created, with a cancellable loading dialog shown meanwhile. The request's listeners receive this
 * fragment and the loading helper. showList is static and takes the fragment as a parameter,
 * writing its resultArray, items and adapter fields and binding the list view. loadArticle sends a
 * second request for one article, identified by the "dm" field of a JSON string.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.ZsyxCheckBtnAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home_YNWT extends Fragment {
	
	ListView listView;
	Context context;
	static String TAG="Home_YNWT";
	JSONArray resultArray;
	ZsyxCheckBtnAdapter adapter;
    /**
     * Shared row list handed to each adapter; nothing here clears it, so every showList call
     * appends to the rows already present.
     */
    List items=new ArrayList();
    private String loadState="";

	// 解析问题列表并绑定到列表控件
	static void showList(Home_YNWT ynwt, String response) {
		try {
			// The response must be a JSON object with a "resultSet" array; anything else jumps to
			// the catch, which still binds an adapter over the existing items.
			ynwt.resultArray = new JSONObject(response).getJSONArray("resultSet");
			int length = ynwt.resultArray.length();
			List list = new ArrayList();
			for (int i = 0; i < length; i++) {
				ListItem item = new ListItem();
				item.setData(ynwt.resultArray.getJSONObject(i));
				// Each row keys on the trimmed publish_time and shows the trimmed title, e.g. a
				// title of " A " is shown as "A"; a missing field throws and drops the whole
				// batch.
				item.setKey(ynwt.resultArray.getJSONObject(i).getString("publish_time").trim());
				item.setSubText(ynwt.resultArray.getJSONObject(i).getString("title").trim());
				item.setRemark("");
				item.setTitle("");
				list.add(item);
			}
			// Rows are collected in a local list first and appended only after all of them parse,
			// so a failure partway adds none of them.
			synchronized (ynwt.items) {
				ynwt.items.addAll(list);
			}
			ynwt.adapter = new ZsyxCheckBtnAdapter(ynwt.context, ynwt.items, new YnwtClickListener(ynwt));
		} catch (Exception e) {
			e.printStackTrace();
			ynwt.adapter = new ZsyxCheckBtnAdapter(ynwt.context, ynwt.items, new YnwtClickListener(ynwt));
		}
		ynwt.listView.setAdapter(ynwt.adapter);
		// With no rows at all, the list background is set to colour 0, which is fully transparent.
		if (ynwt.listView.getAdapter().isEmpty()) {
			ynwt.listView.setBackgroundColor(0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View view=LayoutInflater.from(getActivity()).inflate(R.layout.zsyx_feedback, null);
		context=getActivity();
				
		listView=(ListView)view.findViewById(R.id.listView_ynwt);
		RequestQueue mQueue=null;

		// A new request queue is created on every view creation, and the loading dialog is given
		// that queue.
		mQueue=Volley.newRequestQueue(context);
		
		LoadingDialogHelper loadingHepler=new LoadingDialogHelper();
		 loadingHepler.showCancellableLoading(context,mQueue);
		
		String url="";
		// The final URL is zsyxServerUrl + "/wap/getTitles.action?type=0205".
		url=NetworkClient.zsyxServerUrl+"/wap/getTitles.action";
		url+="?type=";
		url+="0205";
		
		StringRequest sq=new StringRequest(Method.GET,url,new YnwtSuccessListener(this,loadingHepler),new YnwtErrorListener(this,loadingHepler, context));
		// Volley retry policy: 50000 ms initial timeout, one retry, backoff multiplier 1.0, so the
		// retry waits up to 100000 ms.
		sq.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
		// Tagging with the context lets Volley's cancelAll(context) drop this request.
		sq.setTag(this.context);
		mQueue.add(sq);
						
		return view;
	}

		public final void loadArticle(Context context,String  param)
		{
			 RequestQueue mQueue=Volley.newRequestQueue(context);
			 
			 	LoadingDialogHelper loadingHepler=new LoadingDialogHelper();
	 		 	loadingHepler.showCancellableLoading(context,mQueue);

			 String url="";
			 url=NetworkClient.zsyxServerUrl+"/wap/getArticle.action";
			 try {
					// param must be a JSON object containing "dm"; if it does not, the
					// JSONException is caught and no request is queued.
					JSONObject r = new JSONObject(param);
					String dm = r.getString("dm");
					url = url + "?dm=" + dm;
			 
			 StringRequest sq=new StringRequest(Method.GET,url,new YnwtDetailListener(this,loadingHepler),new YnwtRefreshErrorListener(this,loadingHepler,context));
			 sq.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
			 sq.setTag(this.context);
			 mQueue.add(sq);
			 
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
}
