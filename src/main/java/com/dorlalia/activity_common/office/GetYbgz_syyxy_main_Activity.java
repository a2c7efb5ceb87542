/*
 * Shows a screen of completed work items with two lists. The first is a fixed header list built
 * from a hard-coded JSON array into a NotifyTitleAdapter. The second is a refreshable
 * DynamicListView filled from a WapWorkItemList query. onCreate builds the header list, registers
 * this activity as listView2's refresh and load-more callback, sets action to "action-list" and
 * shows a LoadingDialog. getResult runs the query for that action, and onComplete passes the
 * loader's result to loadItems, which appends the parsed rows to the shared items list and
 * rebuilds the adapter.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.MessageListAdapter;
import com.dorlalia.activity_common.adapter.NotifyTitleAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.service.workflow.WapWorkItemList;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetYbgz_syyxy_main_Activity extends KingoActivity implements ChangeCallback {
    static String TAG = "GetYbgz_syyxy_main_Activity";
    Context context;
    String dataString;
    private LoadingDialog loader;

    String title = "";
    private String action = "";
    /**
     * Rows pile up here across loads because loadItems only appends to this list, and it locks on
     * the list while adding.
     */
    private List items = new ArrayList();
    /**
     * Page number sent with each query; no shown code changes it from "1".
     */
    String pageNo = "1";

    private NotifyTitleAdapter itemAdapter;
    private ListView listView;
    private LinearLayout tipLayout;

    private JSONArray jsonArray;
    DynamicListView listView2;
    MessageListAdapter listAdapter;

    /**
     * Receives empty message 0 from check when check is called with true.
     */
    Handler handler = new SyyxyMainHandler(this);

    /**
     * 装载列表项目
     */
    void loadItems(String data) {
        String TAG1 = TAG;
        try {
            // Each element needs the string fields blsj, title, cjr and blhj. A missing field
            // throws and lands in the catch, and because rows go into loadedItems first and are
            // added only after the loop, one bad element drops the whole batch rather than adding
            // part of it.
            jsonArray = new JSONArray(data);
            int len = jsonArray.length();
            List loadedItems = new ArrayList();
            for (int i = 0; i < len; i++) {
                ListItem item = new ListItem();
                // The full JSON object is kept as the item's data, and the trimmed fields fill
                // key, subText, remark and title in that order.
                item.setData(jsonArray.getJSONObject(i));
                item.setKey(jsonArray.getJSONObject(i).getString("blsj").trim());
                item.setSubText(jsonArray.getJSONObject(i).getString("title").trim());
                item.setRemark(jsonArray.getJSONObject(i).getString("cjr").trim());
                item.setTitle(jsonArray.getJSONObject(i).getString("blhj").trim());
                loadedItems.add(item);
            }
            synchronized (items) {
                items.addAll(loadedItems);
            }

            // A new adapter wraps the whole accumulated list each time, so a second load of two
            // rows after a first load of three shows five rows.
            listAdapter = new MessageListAdapter(this, (List) items, new MainItemClickListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
            List lostItems = new ArrayList();

            // On a parse failure the adapter still wraps the rows already held, so earlier loads
            // stay visible.
            listAdapter = new MessageListAdapter(this, (List) items, new MainItemClickListener(this));
        }
        listView2.setAdapter(listAdapter);
        if (listView2.getAdapter().isEmpty()) {

            // Colour 0 is fully transparent as an Android ARGB int, so an empty list shows what
            // lies behind it.
            listView2.setBackgroundColor(0);
        }
    }

    private String getIntentData() {

        // The "data" extra is read, but the method returns a fixed one-element array with title,
        // dm, sj and flag, so the header list gets that one row.
        String data = getIntent().getStringExtra("data");


        String TAG1 = TAG;
        String message = "data" + data;
        return "[{'title':'查询已办工作','dm':'03','sj':'','flag':''}]";

    }

    final String requestItems() {

        // WapWorkItemList is set up through static setters before query, so these settings are
        // shared by anything else that uses that class. Start time, end time and department are
        // sent empty.
        WapWorkItemList.setLoginId(UserSession.current.getLoginId());
        WapWorkItemList.setStartTime("");
        WapWorkItemList.setEndTime("");
        WapWorkItemList.setDep("");
        WapWorkItemList.setPage(pageNo);
        String data = "";
        try {
            // On JSONException or IOException the stack trace is printed and the empty string is
            // returned, which onComplete ignores.
            data = WapWorkItemList.query();
            String TAG1 = TAG;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * 更新数据
     */
    @Override
    public final boolean check(boolean b) {
        String TAG1 = TAG;
        // Returns false on either branch. True posts empty message 0 to the handler, and false
        // runs a SyyxyMainLoadTask on a new thread.
        if (b) {
            handler.sendEmptyMessage(0);
        } else {
            Thread thread = new Thread(new SyyxyMainLoadTask(this));
            thread.start();
        }
        return false;
    }

    /**
     * 处理数据
     */
    @Override
    public final void onComplete() {
        String data = (String) loader.getResult();
        // A null or empty result ends here without touching the list.
        if (data == null || "".equals(data))
            return;

        // A response that is "0" after trimming is skipped, as is any result when action is not
        // "action-list".
        if (action.equals("action-list") && !data.trim().equals("0")) {
            loadItems(data);
        }

    }

    /**
     * 获取数据
     */
    @Override
    public final Object getResult() {
        if (action.equals("action-list")) {
            return requestItems();
        } else {
            // Any other action yields an empty string, which onComplete skips.
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_drop_down_listview_noboader_seacher);
        context = this;
        titleView.setText("已办工作");
        //点击返回按钮
        backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
        // Both the back button and the whole title bar get click listeners.
        backButton.setOnClickListener(new MainBackClickListener(this));
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        titleLayout.setOnClickListener(new MainBackButtonListener(this));
        String data = getIntentData();
        listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
        listView2 = (DynamicListView) findViewById(R.id.xListViewDropdownlistListView2);
        listView2.init();
        listView2.setRefreshCallback(this);
        listView2.setLoadMoreCallback(this);
        tipLayout = (LinearLayout) this.findViewById(R.id.jiaocai_tip);


        try {
            JSONArray jsonArray;

            jsonArray = new JSONArray(getIntentData());


            // This local list shadows the items field, so the header rows never mix with the
            // work-item rows.
            List items = new ArrayList();
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ListItem item = new ListItem();
                        // For each header row, key comes from dm, subText and remark both come
                        // from title, title comes from sj and status comes from flag. Because the
                        // try is per element, an element missing one of these is skipped on its
                        // own.
                        item.setKey(jsonArray.getJSONObject(i).getString("dm").trim());
                        item.setSubText(jsonArray.getJSONObject(i).getString("title").trim());
                        item.setRemark(jsonArray.getJSONObject(i).getString("title").trim());
                        item.setTitle(jsonArray.getJSONObject(i).getString("sj").trim());
                        item.setStatus(jsonArray.getJSONObject(i).getString("flag").trim());
                        items.add(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            itemAdapter = new NotifyTitleAdapter(this, items, new MainTzggPublishClickListener(this));


        } catch (JSONException e1) {
            e1.printStackTrace();
            // If the array itself fails to parse, the header adapter is left empty, which makes
            // the tip layout visible below.
            List items = new ArrayList();


            itemAdapter = new NotifyTitleAdapter(this, items, new MainTzggPublishClickListener(this));


        }

        listView.setAdapter(itemAdapter);
        // The tip layout is shown when the header list is empty and hidden otherwise.
        if (listView.getAdapter().isEmpty()) {
            tipLayout.setVisibility(View.VISIBLE);

            listView.setBackgroundColor(0);
        } else {
            tipLayout.setVisibility(View.GONE);
        }

        // action is set before the dialog is shown, and getResult and onComplete only load data
        // when it equals "action-list".
        action = "action-list";
        loader = new LoadingDialog(context);
        loader.showLoadingDialog();
    }
}
