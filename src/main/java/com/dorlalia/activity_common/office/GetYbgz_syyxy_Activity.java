/*
 * Lists the user's handled work items under a department filter and a start/end date filter. While
 * actionType is "action-dep", getResult asks DbgzZfGroupService for departments; the first
 * onComplete then parses them, builds the selector and two date rows in the top area, and calls
 * reloadData. reloadData changes actionType and clears the items, so later requests query
 * WapWorkItemList with the current filters and loadItems appends each result to the shared items
 * list. The list view reports refresh and load-more through check, which either posts to handler
 * or starts a SyyxyLoadTask thread.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.MessageListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.activity_common.new_view.ListSpinnerView;
import com.dorlalia.service.workflow.DbgzZfGroupService;
import com.dorlalia.service.workflow.WapWorkItemList;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetYbgz_syyxy_Activity extends KingoActivity implements ChangeCallback {
    static String TAG = "GetYbgz_syyxy_Activity";
    Context context;
    BaseAdapter adapter;
    private LinearLayout tipLayout;
    private LoadingDialog loader;

    private int emptyVisibility = 8;

    /**
     * Selects what requestItems fetches and which branch onComplete takes: "action-dep" means
     * departments, and any other value (reloadData uses "action_last") means work items.
     */
    private String actionType = "";

    /**
     * Items backing the adapter: loadItems appends under a lock on this list and reloadData clears
     * it, so results build up until the next reload.
     */
    private List items = new ArrayList();
    String pageNo = "1";
    String action;

    private Calendar calendar = Calendar.getInstance();

    private LayoutInflater inflater;
    private RelativeLayout startDateView;
    private RelativeLayout endDateView;
    private Button startDateButton;
    private Button endDateButton;
    /**
     * Built in onComplete's department branch; buildRequestParams reads the key of its selected
     * ListItem, so it must exist before any item query.
     */
    private ListSpinnerView deptSelector;
    private Button deptButton;
    private List deptItems = new ArrayList();

    private LinearLayout topArea;
    DynamicListView listView;
    private JSONArray jsonArray;

    /**
     * Receives message 0 whenever check is called with true.
     */
    Handler handler = new SyyxyHandler(this);

    /**
     * 装载列表项目
     */
    void loadItems(String data) {
        String TAG1 = TAG;
        try {
            jsonArray = new JSONArray(data);
            int len = jsonArray.length();
            List loadedItems = new ArrayList();
            // Maps each object to a ListItem with blsj as key, title as sub text, cjr as remark,
            // blhj as title and the raw object as data.
            for (int i = 0; i < len; i++) {
                ListItem item = new ListItem();
                item.setData(jsonArray.getJSONObject(i));
                item.setKey(jsonArray.getJSONObject(i).getString("blsj").trim());
                item.setSubText(jsonArray.getJSONObject(i).getString("title").trim());
                item.setRemark(jsonArray.getJSONObject(i).getString("cjr").trim());
                item.setTitle(jsonArray.getJSONObject(i).getString("blhj").trim());
                loadedItems.add(item);
            }
            // Appending only after the loop finishes means one element missing a key drops that
            // whole result rather than part of it.
            synchronized (items) {
                items.addAll(loadedItems);
            }
            adapter = new MessageListAdapter(this, (List) items, new SyyxyItemClickListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
            List lostItems = new ArrayList();

            // On a parse error the adapter is still rebuilt over the items loaded earlier, so they
            // stay on screen.
            adapter = new MessageListAdapter(this, (List) items, new SyyxyItemClickListener(this));
        }

        // A new adapter is set on every call; if it is empty, the tip is shown and the list
        // background becomes colour 0, which is fully transparent.
        listView.setAdapter(adapter);
        if (listView.getAdapter().isEmpty()) {
            tipLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundColor(0);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 解析归口部门
     */
    private String parseDepts(String data) {
        // Starts a fresh list so a repeated parse does not stack departments.
        deptItems = new ArrayList();
        List loadedItems = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(data);
            // dm becomes the key, mc the title and remark, and the index the position as text, so
            // the first entry has position "0".
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                String dm = jo.get("dm").toString().trim();
                String mc = jo.get("mc").toString().trim();

                ListItem item = new ListItem();
                item.setKey(dm);
                item.setTitle(mc);
                item.setRemark(mc);
                item.setPosition("" + i);
                deptItems.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Entries added before an error stay ahead of the placeholder, so a failure at element
            // 2 leaves two real departments plus "Invalid".
            ListItem item = new ListItem();
            item.setKey("Invalid");
            item.setTitle("无");
            item.setRemark("无");
            item.setPosition("0");
            deptItems.add(item);
        }
        return data;
    }

    /**
     * 重新读取数据
     */
    final void reloadData() {
        // Clears the items and resets to page 1, and sets actionType away from "action-dep" so the
        // next request runs buildRequestParams.
        items.clear();
        pageNo = "1";
        actionType = "action_last";
        loader = new LoadingDialog(context, this);
        loader.showLoadingDialog();
    }


    /**
     * 发起对于上一级部门的请求
     */
    private String requestItems() {
        String data = "";
        if (actionType.equals("action-dep")) {
            String TAG1 = TAG;
            // The service holds its parameters in static setters, so both are set on every call,
            // before the query.
            DbgzZfGroupService.setLoginId(UserSession.current.getLoginId());
            DbgzZfGroupService.setType("0");
            try {
                data = DbgzZfGroupService.queryZfGroup();


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            data = buildRequestParams();
        }
        return data;
    }

    final String buildRequestParams() {

        // Both rows come from the same layout with the same button id, so each button is looked up
        // inside its own row.
        String startDate = (((Button) startDateView.findViewById(R.id.xEditDropdownlistDateBegin))
                .getText()) + "";
        String endDate = (((Button) endDateView.findViewById(R.id.xEditDropdownlistDateBegin))
                .getText()) + "";
        String dep = ((com.dorlalia.activity_common.bean.ListItem) deptSelector.getValue())
                .getKey();

        // All five static parameters, including the current pageNo, are set just before query
        // because the service keeps them between calls.
        WapWorkItemList.setLoginId(UserSession.current.getLoginId());
        WapWorkItemList.setStartTime(startDate);
        WapWorkItemList.setEndTime(endDate);
        WapWorkItemList.setDep(dep);
        WapWorkItemList.setPage(pageNo);
        // Stays empty if the query throws; onComplete then skips the load and the list keeps its
        // items.
        String data = "";
        try {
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
        // Returns false either way; true posts message 0 to handler, while false runs
        // SyyxyLoadTask on a new thread.
        String TAG1 = TAG;
        if (b) {
            handler.sendEmptyMessage(0);
        } else {
            Thread thread = new Thread(new SyyxyLoadTask(this));
            thread.start();
        }
        return false;
    }

    /**
     * 处理数据
     */
    @Override
    public final void onComplete() {
        // Empty or null results are dropped only for item rounds; in the department round
        // parseDepts still runs and falls back to its placeholder if the text does not parse.
        String data = (String) loader.getResult();
        if ((data == null || "".equals(data)) && !actionType.equals("action-dep"))
            return;
        if (actionType.equals("action-dep")) {//处理部门
            loader.getResult();
            parseDepts(data);

            //处理部门刷新后的事件
            SyyxyRefreshListener refreshListener = new SyyxyRefreshListener(this);
            //处理点击刷新按钮的事件
            SyyxyReloadListener reloadListener = new SyyxyReloadListener(this);
            topArea = (LinearLayout) this.findViewById(R.id.jiaocai_topArea);
            topArea.setOrientation(LinearLayout.VERTICAL);

            // This activity becomes both the refresh and the load-more callback, so both reach
            // check.
            listView = (DynamicListView) findViewById(R.id.xListViewDropdownlistListView);
            listView.init();
            listView.setRefreshCallback(this);
            listView.setLoadMoreCallback(this);

            tipLayout = (LinearLayout) this.findViewById(R.id.jiaocai_tip);


            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            deptSelector = new ListSpinnerView(this, deptItems, refreshListener, "部门");


            startDateView = (RelativeLayout) inflater.
                    inflate(R.layout.date_edit_select, null);
            ((TextView) startDateView.findViewById(R.id.menu_1)).
                    setText("发布开始时段");
            endDateView = (RelativeLayout) inflater.
                    inflate(R.layout.date_edit_select, null);
            ((TextView) endDateView.findViewById(R.id.menu_1)).
                    setText("发布结束时段");
            startDateButton = (Button) startDateView.findViewById(
                    R.id.xEditDropdownlistDateBegin);
            startDateView.setOnClickListener(new SyyxyPickerClickListener(this, startDateButton));
            endDateButton = (Button) endDateView.findViewById(
                    R.id.xEditDropdownlistDateBegin);
            endDateView.setOnClickListener(new SyyxyPickerClickListener(this, endDateButton));

            // Default range is the current month: day 1 for the start, then one month forward and
            // one day back for the end, giving day 30 in a 30-day month.
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            cal.setTime(new Date());
            cal.set(Calendar.DAY_OF_MONTH, 1);
            Date date1 = cal.getTime();
            cal.add(Calendar.MONTH, 1);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            Date date2 = cal.getTime();
            ((Button) startDateView.findViewById(R.id.xEditDropdownlistDateBegin)).
                    setText(sdf.format(date1));
            ((Button) endDateView.findViewById(R.id.xEditDropdownlistDateBegin)).
                    setText(sdf.format(date2));
            ((Button) startDateView.findViewById(R.id.xEditDropdownlistDateBegin)).
                    setOnClickListener(new SyyxyPickerClickListener(this, startDateButton));
            ((Button) endDateView.findViewById(R.id.xEditDropdownlistDateBegin)).
                    setOnClickListener(new SyyxyPickerClickListener(this, endDateButton));


            // Views are added to this layout in order: department selector, start row, end row.
            LinearLayout topArea = (LinearLayout) this
                    .findViewById(R.id.jiaocai_topArea);
            tipLayout = (LinearLayout) this.findViewById(R.id.jiaocai_tip);
            //设置ll为竖排
            topArea.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //分别将控件加进ll中
            topArea.addView(deptSelector.getRootView());

            topArea.addView(startDateView);
            topArea.addView(endDateView);

            // The first item request comes only after the filter views exist, since
            // buildRequestParams reads them.
            reloadData();

        } else {
            String data1 = (String) loader.getResult();
            String TAG1 = TAG;
            loadItems(data1);
        }

    }

    /**
     * 获取数据
     */
    @Override
    public final Object getResult() {
        return requestItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 0 and 1 show a non-null "result" on deptButton if it exists and reload; code 1
        // also reloads when the result is null.
        super.onActivityResult(requestCode, resultCode, data);
        String values;
        String TAG1 = TAG;
        values = "onActivityResult" + "requestCode" + requestCode + "resultCode" + resultCode;
        if (requestCode == 0 && data != null) {
            values = data.getStringExtra("result");
            if (values != null) {
                TAG1 = TAG;
                String depText = "dep=" + values;
                if (deptButton != null)
                    deptButton.setText(values);
                reloadData();
            }
        } else if (requestCode == 1 && data != null) {
            values = data.getStringExtra("result");
            if (values != null) {
                TAG1 = TAG;
                String depText = "dep=" + values;
                if (deptButton != null)
                    deptButton.setText(values);
                reloadData();
            } else {
                reloadData();
            }
        } else {
            String TAG2 = TAG;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoginActivity.activityStack.add(this);
        titleView.setText("查询已办工作");
        context = this;

        setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);
        String TAG1 = TAG;
        // Starting in "action-dep" makes the first round fetch departments before any items are
        // requested.
        actionType = "action-dep";
        loader = new LoadingDialog(context);
        loader.showLoadingDialog();
    }
}
