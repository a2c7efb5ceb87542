/*
 * Fetches a list of notice titles from the server and shows it in a ListView, and fetches a single
 * article by its "dm" code to open it in a detail screen. onCreateView calls refreshList, which
 * queues a GET whose listeners are built around this fragment. showList turns the JSON reply into
 * ListItem rows in the shared items list. loadArticle and getResult both build the
 * getArticle.action URL from a JSON object's "dm" value. onComplete parses the reply's title and
 * notice and starts Zsyx_Tzgg_DetailActivity.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.dorlalia.activity_common.new_zsyx.common.VolleyQueue;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.util.TaskCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home_TZGG extends Fragment implements TaskCallback{
	
	ListView listView;
	private LoadingDialog source;
	static String TAG="Home_TZGG";
	ZsyxCheckBtnAdapter adapter;
	JSONArray resultArray;
    /**
     * Rows backing the adapter; showList swaps their contents under a lock on this same list
     * rather than replacing the reference.
     */
    List items=new ArrayList();
    Context context;
    private String loadState="";
    String cachedData="";

	// 解析公告列表并绑定到列表控件
	static void showList(Home_TZGG tzgg, String response)
	{
		try {
			// Expects a top-level object whose "resultSet" array holds one object per notice with
			// "publish_time" and "title"; a missing key throws into the catch below.
			tzgg.resultArray = new JSONObject(response).getJSONArray("resultSet");
			int length = tzgg.resultArray.length();
			// Rows are first built in a local list, so a parse failure partway through leaves the
			// previous items as they were.
			List list = new ArrayList();
			for (int i = 0; i < length; i++) {
				ListItem item = new ListItem();
				item.setData(tzgg.resultArray.getJSONObject(i));
				// The trimmed publish time becomes the key and the trimmed title the sub text,
				// while remark and title are left empty.
				item.setKey(tzgg.resultArray.getJSONObject(i).getString("publish_time").trim());
				item.setSubText(tzgg.resultArray.getJSONObject(i).getString("title").trim());
				item.setRemark("");
				item.setTitle("");
				list.add(item);
			}
			synchronized (tzgg.items) {
				tzgg.items.clear();
				tzgg.items.addAll(list);
			}
			tzgg.adapter = new ZsyxCheckBtnAdapter(tzgg.context, tzgg.items, new TzggItemClickListener(tzgg));
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure the adapter is still rebuilt over whatever items already held, so the
			// ListView stays bound.
			tzgg.adapter = new ZsyxCheckBtnAdapter(tzgg.context, tzgg.items, new TzggItemClickListener(tzgg));
		}
		tzgg.listView.setAdapter(tzgg.adapter);
		// With no rows the background is set to colour 0, which is fully transparent.
		if (tzgg.listView.getAdapter().isEmpty()) {
			tzgg.listView.setBackgroundColor(0);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState)
	{
		
		View view=LayoutInflater.from(getActivity()).inflate(R.layout.home_tzgg,null);
		context=getActivity();
		
		listView=(ListView)view.findViewById(R.id.listView_tzgg);
		
		// Runs on every view creation, so each recreation of the view refetches the list.
		refreshList(context);
	
		return view;
		
	}
	
	private void refreshList(Context context)
	{
		// Each refresh makes its own queue, and the cancellable loading dialog is tied to that
		// queue.
		RequestQueue mQueue=Volley.newRequestQueue(context);
		LoadingDialogHelper loadingHepler=new LoadingDialogHelper();
		loadingHepler.showCancellableLoading(context,mQueue);
		
		String url="";
		url=NetworkClient.zsyxServerUrl+"/wap/getTitles.action";
		url+="?type=";
		
		StringRequest sq=new StringRequest(Method.GET,url,new TzggSuccessListener(this,loadingHepler),new TzggErrorListener(this,loadingHepler, context));
		// 50000 ms timeout, one retry, backoff multiplier 1.0.
		sq.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
		// Tagged with the fragment's context so requests can be cancelled as a group by that tag.
		sq.setTag(this.context);
		mQueue.add(sq);
	}
	
     public final void loadArticle(Context context,String  param)
     {
    	 // Uses the shared application-wide queue and first queues a request that clears the disk
    	 // cache under cacheDir/volley.
    	 RequestQueue mQueue=VolleyQueue.getInstance(context.getApplicationContext()).getRequestQueue();
			com.android.volley.toolbox.DiskBasedCache cache=new com.android.volley.toolbox.DiskBasedCache(new File(context.getCacheDir(),"volley"));
			mQueue.start();
			mQueue.add(new com.android.volley.toolbox.ClearCacheRequest(cache, null));
 		 	mQueue=VolleyQueue.getInstance(context.getApplicationContext()).getRequestQueue();
 		 	
		 	LoadingDialogHelper loadingHepler=new LoadingDialogHelper();
 		 	loadingHepler.showCancellableLoading(context,mQueue);
			
			 String url="";
			 url=NetworkClient.zsyxServerUrl+"/wap/getArticle.action";
			 try {
					// param must be JSON with a string "dm"; for example {"dm":"A1"} gives
					// .../getArticle.action?dm=A1. On a JSONException no article request is
					// queued.
					JSONObject r = new JSONObject(param);
					String dm = r.getString("dm");
					url = url + "?dm=" + dm;
			
				StringRequest sq=new StringRequest(Method.GET,url,new TzggNoticeListener(this,loadingHepler),new TzggRefreshErrorListener(this,loadingHepler,context));
				sq.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
				
				sq.setTag(this.context);
				mQueue.add(sq);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
     }

   	@Override
   	public final Object getResult() {
   		// Starts from cachedData, so if parsing or the request throws, cachedData itself is
   		// returned.
   		String m_data=cachedData;
   		String url = NetworkClient.zsyxServerUrl + "/wap/getArticle.action";
   		try {
   			JSONObject r = new JSONObject(m_data);
   			String dm = r.getString("dm");
   			url = url + "?dm=" + dm;

   			// Blocking call that replaces m_data with the fetched article body.
   			m_data = NetworkClient.requestContent(url);
   		} 
   		catch (Exception e) {
   			e.printStackTrace();
   		}

   		return m_data;
   	}
   	
   	@Override
   	public final void onComplete() {
   		// The result must be JSON with "title" and "notice"; the notice is passed through
   		// StringUtil.decode before both go to the detail activity as extras.
   		String m_data=source.getResult().toString().trim();
   		String notice = "";
   		Intent i = new Intent(context, Zsyx_Tzgg_DetailActivity.class);
   		try {
   			JSONObject r = new JSONObject(m_data);
   			String title=r.getString("title");

   			notice = r.getString("notice");
   			notice = StringUtil.decode(notice);

   			i.putExtra("notice", notice);
   			i.putExtra("title", title);

   			// Marks the detail screen as opened from this page.
   			i.putExtra("from_activity", "Home_TZGG");

   			((Activity) context).startActivity(i);

   		} catch (JSONException e) {
   			e.printStackTrace();
   		}
   	}
}
