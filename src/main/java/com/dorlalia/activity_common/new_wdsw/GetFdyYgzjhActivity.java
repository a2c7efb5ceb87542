/*
 * Shows a list of text entries fetched through PlanTaskQuery for a chosen class and year-month.
 * onCreate reads a class list as JSON from the "data" extra, then adds a date dropdown and a class
 * spinner to the top area. setupList installs an empty adapter and opens the loading dialog.
 * getResult runs loadData, which passes the selected class code and the date button's text to
 * PlanTaskQuery. onComplete reads the loader's result, turns the JSON array into list rows, and
 * switches between the list and the empty tip.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeNoDetailMulAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.activity_common.new_view.DropdownView;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.student.PlanTaskQuery;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取月工作计划
 */
public class GetFdyYgzjhActivity extends KingoActivity {
    private static String TAG = "GetLzxxActivity";

    private SpinnerView classSelector;
    private ListView listView;
    private BaseAdapter adapter;
    private LinearLayout emptyTip;
    private JSONArray data;

    private LoadingDialog loader;
    // 年月日选择起始下拉控件
    private Button dateButton;

    private Calendar calendar = null;
    /**
     * Holds the class choices as CodeItem entries and is handed to the class spinner; only
     * parseClasses replaces it, so for non-teacher sessions it stays empty.
     */
    private List classes = new ArrayList();
    private List pendingItems = new ArrayList();
    private String summary = "";

    /**
     * Created while the activity is constructed, so it holds the instance before onCreate runs;
     * the date dropdown reports its changes through it.
     */
    private RefreshCallback dateListener = new YgzjhCallback(
            GetFdyYgzjhActivity.this);

    /**
     * Only the "TEA" user type rebuilds the list; any other type gets the current list back
     * unchanged. Each array element must carry bjdm and bjmc, which are trimmed into the item's id
     * and name.
     */
    private List parseClasses(String classData) {
        if ("TEA".equals(UserSession.getUserType())) {
            this.classes = new ArrayList();

            List pendingItems = new ArrayList();
            try {
                JSONArray jArray = new JSONArray(classData);
                if (jArray.length() > 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject object = jArray.getJSONObject(i);
                        String id = object.get("bjdm").toString().trim();
                        String name = object.get("bjmc").toString().trim();
                        CodeItem item = new CodeItem(id, name);
                        this.classes.add(item);
                    }
                } else {
                    // An empty array or any parse failure leaves one placeholder coded "Invalid",
                    // so the spinner still has an entry at index 0; loadData later sends that code
                    // to the query as it is.
                    CodeItem item = new CodeItem("Invalid", "无");
                    this.classes.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CodeItem item = new CodeItem("Invalid", "无");
                this.classes.add(item);
            }
        }
        return this.classes;
    }

    /** 设置适配器内容 */
    final void setupList() {
        List items = new ArrayList();
        this.adapter = new NoticeNoDetailMulAdapter(this, items);
        this.listView.setBackgroundColor(Color.TRANSPARENT);
        this.listView.setAdapter(this.adapter);

        this.loader = new LoadingDialog(this);
        this.loader.showLoadingDialog();

    }

    /** 加载数据 */
    private String loadData() {
        String m_date = dateButton.getText().toString();
        String m_dateEdit = "m_dateEdit" + m_date;

        // With no class selected, an empty string is sent as the class code.
        String bjdm;
        if (null != ((CodeItem) classSelector.getValue())) {
            bjdm = ((CodeItem) classSelector.getValue()).getCode();
        } else {
            bjdm = "";
        }
        // The query takes its parameters through static setters, so both are set just before
        // queryPlanTasks runs; the month is the date button's unpadded year-month text.
        PlanTaskQuery.setClassCode(bjdm);
        PlanTaskQuery.setMonth(dateButton.getText().toString());

        String data = "";
        // If the query throws, an empty string is returned; onComplete then fails to parse it and
        // shows the empty tip.
        try {
            data = PlanTaskQuery.queryPlanTasks();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return data;
    }

    @Override
    public final void onComplete() {
        try {
            Object result = this.loader.getResult();

            String responseJSON = result.toString();
            // The response must be a JSON array of objects with a "content" field; that one field
            // fills both the key and the sub text of each row.
            this.data = new JSONArray(responseJSON);
            int dataCount = this.data.length();
            List items = new ArrayList();

            for (int i = 0; i < dataCount; i++) {

                ListItem Item = new ListItem();
                Item.setKey(this.data.getJSONObject(i).getString("content")
                        .trim());
                Item.setSubText(this.data.getJSONObject(i).getString("content")
                        .trim());
                items.add(Item);
            }

            this.adapter = new NoticeNoDetailMulAdapter(this, items);
        } catch (Exception e) {
            e.printStackTrace();
            List items = new ArrayList();
            this.adapter = new NoticeNoDetailMulAdapter(this, items);
        }
        this.listView.setAdapter(this.adapter);
        // The empty tip and the list background change together: a transparent background with the
        // tip, the drawable background without it.
        if (listView.getAdapter().isEmpty()) {

            emptyTip.setVisibility(View.VISIBLE);
            this.listView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            emptyTip.setVisibility(View.GONE);
            this.listView
                    .setBackgroundResource(R.drawable.shape_bg_cjcx_list);
        }
    }

    @Override
    public final Object getResult() {
        return loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(GetFdyYgzjhActivity.this);
        setContentView(R.layout.new_drop_down_listview);

        titleView.setText("月工作计划");
        Intent intent = getIntent();
        // Without the "data" extra, only the empty tip is shown; no dropdowns, adapter or loading
        // dialog are created.
        if (intent.getStringExtra("data") == null) {
            emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
            emptyTip.setVisibility(View.VISIBLE);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            listView.setBackgroundColor(Color.TRANSPARENT);
            return;
        }

        if (intent.getStringExtra("data") == null) {
            emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
            emptyTip.setVisibility(View.VISIBLE);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            listView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            String classData = getIntent().getStringExtra("data");
            this.classes = parseClasses(classData);
        }
        // Get calendar instance
        calendar = Calendar.getInstance();
        int nowYearInt = calendar.get(Calendar.YEAR);
        int nowMonthInt = calendar.get(Calendar.MONTH);
        // Calendar months are zero-based, hence the +1, and there is no zero padding, so month
        // index 2 gives "-3".
        String nowDefaultYearAndMonth = nowYearInt + "-" + (nowMonthInt + 1);
        LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);

        DropdownView dateDropdown = new DropdownView(
                GetFdyYgzjhActivity.this, "年月", nowDefaultYearAndMonth,
                dateListener);
        // 日期选择控件
        dateButton = (Button) dateDropdown.getDisplayButton();
        topArea.addView(dateDropdown.getRootView());

        YgzjhNotifyListener notifyListener = new YgzjhNotifyListener(
                GetFdyYgzjhActivity.this);
        // The spinner starts at index 0 of the parsed classes and reports changes through
        // YgzjhNotifyListener.
        classSelector = new SpinnerView(this, this.classes, 0,
                notifyListener, "班级");

        topArea.addView(classSelector.getRootView());

        findViewById(R.id.jiaocai_topArea);

        emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
        listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
        // The views are looked up before setupList, because it writes to listView and starts the
        // load.
        setupList();
    }

}
