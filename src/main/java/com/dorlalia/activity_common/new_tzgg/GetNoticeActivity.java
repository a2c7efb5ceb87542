/*
 * Shows a searchable list of notices parsed from the JSON array in the "data" intent extra, or an
 * empty-state tip when there is nothing to show. onCreate builds ListItem rows and hands one
 * adapter to both the ListView and a ListSearchTextWatcher. As a TaskCallback, getResult fetches
 * through NoticeDetail the detail of the notice whose id is in selectedId. onComplete then passes
 * the loader's result as the "data" extra to GetNoticeDetailActivity. selectedId must therefore
 * hold the chosen id before the task runs.
 */
package com.dorlalia.activity_common.new_tzgg;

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
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.service.notice.NoticeDetail;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetNoticeActivity extends KingoActivity implements TaskCallback {
    private static String  TAG      = "GetNoticeActivity";
    private NoticeArrowListAdapter adapter;
    private  EditText searchEditText;
    private LinearLayout tipLayout;
    private ListView  listView;
    private JSONArray jsonArray;
    private String    data  = "";
    String            selectedId;

    LoadingDialog     loader;

    /**
     * Sets the id on NoticeDetail before reading the detail, so the two calls must stay in this
     * order; any exception yields an empty string instead of propagating.
     */
    private String fetchNotice() {
        String result = "";
        try {
            NoticeDetail.setDetailId(selectedId);
            result = NoticeDetail.getDetail()   ;

        } catch (Exception e) {

            e.printStackTrace();

        } 
        return result;
    }

    @Override
    public  final void onComplete() {
        Intent i = new Intent(GetNoticeActivity.this, GetNoticeDetailActivity.class);
        i.putExtra("data", loader.getResult().toString());

        AppUtils2.openActivityOrAlert(GetNoticeActivity.this, i);
    }

    @Override
    public  final Object getResult() {
        return fetchNotice();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(GetNoticeActivity.this);
        titleView.setText("通知公告");
        setContentView(R.layout.new_drop_down_listview_noboader_seacher);
       
        // Only a missing extra, or one whose trimmed text is exactly "[]", takes this branch, and
        // it sets up no adapter or search watcher. Text such as "[ ]" with an inner space falls
        // through, parses to an empty array and reaches the empty-state check below.
        if (getIntent().getStringExtra("data") == null || getIntent().getStringExtra("data").trim().equals("[]")) {
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            listView.setBackgroundColor(Color.TRANSPARENT);

        }else{
        data = getIntent().getStringExtra("data");

        findViewById(R.id.jiaocai_topArea);

        listView =  (ListView) findViewById(R.id.xListViewDropdownlistListView);
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
         searchEditText=(EditText) findViewById(R.id.txl_ck_seacher);
        
        try {
            // 解析通知列表
            jsonArray = new JSONArray(data);

            int size = jsonArray.length();
            List<ListItem> lists = new ArrayList<ListItem>();
            // Each object needs the string fields dm, title and sj. dm becomes the key, title
            // fills both subText and remark, and sj becomes the title. For example {"dm":" 7
            // ","title":"Exam","sj":"x"} gives key "7", subText "Exam" and title "x".
            for (int i = 0; i < size; i++) {
                ListItem item = new ListItem();
                item.setKey(jsonArray.getJSONObject(i).getString("dm").trim());
                item.setSubText(jsonArray.getJSONObject(i).getString("title").trim());
                item.setRemark(jsonArray.getJSONObject(i).getString("title").trim());
                item.setTitle(jsonArray.getJSONObject(i).getString("sj").trim());
                lists.add(item);
            }
            adapter = new NoticeArrowListAdapter(GetNoticeActivity.this, lists, new NoticeClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();

            List<ListItem> lists = new ArrayList<ListItem>();
            adapter = new NoticeArrowListAdapter(GetNoticeActivity.this, lists, new NoticeClickListener(this));

        }
        // The watcher is attached before setAdapter and receives the same adapter instance the
        // list will use.
        searchEditText.addTextChangedListener(new ListSearchTextWatcher(GetNoticeActivity.this,"PaginationAdapter",listView,adapter, new NoticeClickListener(GetNoticeActivity.this)));

        listView.setAdapter(adapter);
      
      
         // The check goes through the list's adapter, so it covers both an empty JSON array and
         // the fallback from a parse failure; the search box is hidden in that case.
         if(listView.getAdapter().isEmpty()){ 
            //没有数据
            tipLayout.setVisibility(View.VISIBLE); 
            listView.setBackgroundColor(Color.TRANSPARENT);
            searchEditText.setVisibility(View.GONE);
        }else{ 
            //有数据 
            tipLayout.setVisibility(View.GONE); 
            searchEditText.setVisibility(View.VISIBLE);
        
        }
        
        }

    }
}
