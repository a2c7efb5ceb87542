/*
 * Shows a list of academic notices and opens the one the user picks. onCreate takes the first
 * string of the "data" intent extra, parses its "news" array into list rows, and attaches a search
 * watcher to the list. When no rows result, it shows the empty tip instead. Through TaskCallback,
 * getResult fetches the detail for selectedId, and onComplete reads that result back from
 * noticeLoader and starts GeneralTzggActivity with the parsed fields. So selectedId must be set
 * before getResult, and noticeLoader must be assigned before onComplete.
 */
package com.dorlalia.activity_common.new_wdjx.new_jwtz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_ggfw.GeneralTzggActivity;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.service.evaluation.NewsDetail;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetJwNoticeActivity extends KingoActivity implements TaskCallback {

   LoadingDialog noticeLoader;
    private static String logTag = "GetJwNoticeActivity";
    private String dataJson = "";
    private ListView listView;
    private NoticeArrowListAdapter adapter;
    private JSONArray newsArray;
    private LinearLayout tipLayout;
    private EditText searchBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        titleView.setText("教务通知");
        setContentView(R.layout.new_drop_down_listview_noboader_seacher);
        getIntent().getStringArrayListExtra("data");
        
		// Only element 0 of the list is used. A missing or empty list takes the else branch, where
		// searchBox is never looked up and stays null.
		if (getIntent().getStringArrayListExtra("data") != null
				&& getIntent().getStringArrayListExtra("data").size() != 0) {
			dataJson = getIntent().getStringArrayListExtra("data").get(0);
	        // 取已经存在的视图控件（注意返回值类型所以在setContentView之后调用)
	        findViewById(R.id.jiaocai_topArea);
	        listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
	        // 提示布局
	        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
	        searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
	
	        // 添加列表内容
	        try {
	        	// For example, {"news":[{"newid":" 7 ","title":"Exam","date":"D1"}]} gives one row
	        	// with key "7", subText and remark "Exam", and title "D1".
	        	JSONObject jsonObject = new JSONObject(dataJson);
	            newsArray = jsonObject.getJSONArray("news");
	            int len = newsArray.length();
	            List<ListItem> data = new ArrayList<ListItem>();
	            // The catch is outside the loop, so one entry missing newid, title or date
	            // discards every row, including those already built.
	            for (int j = 0; j < len; j++) {
	                ListItem listItem = new ListItem();
	                listItem.setKey(newsArray.getJSONObject(j).getString("newid").trim());
	                listItem.setSubText(newsArray.getJSONObject(j).getString("title").trim());
	                // The title text fills both subText and remark, while the date goes into the
	                // title slot.
	                listItem.setRemark(newsArray.getJSONObject(j).getString("title").trim());
	                listItem.setTitle(newsArray.getJSONObject(j).getString("date").trim());
	                data.add(listItem);
	            }
	            adapter = new NoticeArrowListAdapter(this, data, new NoticeListListener(this));
	        } catch (Exception e) {
	            e.printStackTrace();
	            List<ListItem> data = new ArrayList<ListItem>();
	            adapter = new NoticeArrowListAdapter(this, data, new NoticeListListener(this));
	        }
	        // The watcher gets the same adapter and its own NoticeListListener, so searching
	        // filters the rows that were built above.
	        searchBox.addTextChangedListener(new ListSearchTextWatcher(this, "PaginationAdapter", listView,
	                adapter, new NoticeListListener(this)));
	        listView.setAdapter(adapter);
	        // 若数据无内容，则显示数据为空图片，同时将listView背景设置为透明
	        if (listView.getAdapter().isEmpty()) {
	            tipLayout.setVisibility(View.VISIBLE);
	            listView.setBackgroundColor(Color.TRANSPARENT);
	            searchBox.setVisibility(View.GONE);
	        } else {
	            tipLayout.setVisibility(View.GONE);
	            searchBox.setVisibility(View.VISIBLE);
	        }
		}else{
			// 提示布局
	        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
             tipLayout.setVisibility(View.VISIBLE);
	        listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
	        listView.setBackgroundColor(Color.TRANSPARENT);

		}

    }

    /**
     * Any exception from NewsDetail is swallowed, so a failed fetch returns "" rather than
     * throwing.
     */
    private String fetchNotice() {
        String result = "";
        try {
            NewsDetail.setNewsId(selectedId);
            result = NewsDetail.getNewsDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Passed to NewsDetail.setNewsId by fetchNotice, so it must hold the chosen row's key before
     * getResult runs.
     */
    String selectedId;

    @Override
    public final void onComplete() {
        Intent intent = new Intent(this, GeneralTzggActivity.class);
        String resultjson = noticeLoader.getResult().toString();//getNewsDetail 获取新闻详情数据
        String title = "";
        String sj = "";
        String content = "";
        // getString throws on a missing key, and fields parsed before the failure keep their
        // values. If title parses but content is missing, content and sj stay "", and the activity
        // still opens.
        try {
            JSONObject jsonObj = new JSONObject(resultjson);
            title = jsonObj.getString("title");
            content = jsonObj.getString("content");
            sj = jsonObj.getString("date");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("title", title);//标题
        intent.putExtra("content", content);//内容
        // The publisher extra is always empty for this notice type.
        intent.putExtra("fbr", "");
        intent.putExtra("sj", sj);//时间
        intent.putExtra("url", NetworkClient.eduUrl);
        // "jwtz" tells GeneralTzggActivity which notice type it is showing.
        intent.putExtra("ggtype", "jwtz");
        AppUtils2.openActivityOrAlert(this, intent);

    }

    @Override
    public final Object getResult() {
        String res = fetchNotice();
        return res;
    }

}
