/*
 * Lists the students of one class for a chosen academic term on the 住宿表现 screen, one row per
 * student keyed by the yhxh value. onCreate builds a term list and a class list, adds a selector
 * for each to the top area and calls queryStudents. queryStudents checks both selections, splits
 * the term code into year and term, and opens a LoadingDialog. getResult hands the loader the raw
 * JSON from loadData, and onComplete turns that JSON into list rows. Without a "data" extra the
 * screen shows only the empty tip.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.calendar.AcademicTermList;
import com.dorlalia.service.student2.ClassDetailService;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFdyZsbxActivity extends KingoActivity {
    static String TAG = "GetFdyZsbxActivity";
    ListView listView;
    private LinearLayout emptyTip;
    private NoticeArrowListAdapter adapter;
    private LoadingDialog loader;
    private JSONArray data;

    private SpinnerView termSelector;
    private SpinnerView classSelector;

    /**
     * Raw response of the last ClassDetailService query, or "" when the query threw.
     */
    private String result = "";
    String year = "";
    String term = "";
    private String classCode = "";
    String pendingText = "";
    /**
     * CodeItem lists that the selectors in onCreate are built from, so they must be filled first:
     * terms from AcademicTermList and classes from the intent's "data" JSON.
     */
    private List terms = new ArrayList();
    private List classes = new ArrayList();
    /**
     * Code of the selected term item; it stays null until queryStudents sees a non-null selection.
     */
    private String specifiedSchoolYear;

    /**
     * Fills terms and then, only when the session user type is "TEA", rebuilds classes; for any
     * other type classes keeps its current contents. The return value is always "".
     */
    private String dormInspectionDateList() {

        this.terms = new ArrayList();
        this.terms = AcademicTermList.listTerms();

        if ("TEA".equals(UserSession.getUserType())) {
            String classData = getIntent().getStringExtra("data");
            this.classes = new ArrayList();

            List pendingItems = new ArrayList();
            try {
                JSONArray jArray = new JSONArray(classData);
                // An empty array and a parse failure both end in a placeholder item with code
                // "Invalid", which queryStudents rejects, so a teacher's class selector always has
                // at least one entry.
                if (jArray.length() > 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject object = jArray.getJSONObject(i);
                        // Each element needs both bjdm (code) and bjmc (name); a missing key
                        // throws into the catch, leaving the items read so far plus the
                        // placeholder.
                        String id = object.get("bjdm").toString().trim();
                        String name = object.get("bjmc").toString().trim();
                        CodeItem item = new CodeItem(id, name);
                        this.classes.add(item);
                    }
                } else {
                    CodeItem item = new CodeItem("Invalid", "无");
                    this.classes.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CodeItem item = new CodeItem("Invalid", "无");
                this.classes.add(item);
            }
        }

        return "";

    }

    /**
     * A start is refused when either code is empty or "Invalid": a bad term code shows 需选定学年学期,
     * and a bad class code shows 需选定班级. Only when both pass are year and term set and the loader
     * shown.
     */
    final void queryStudents() {
        CodeItem codeItem = (CodeItem) this.termSelector.getValue();
        this.classCode = ((CodeItem) this.classSelector.getValue()).getCode();
        // With no selected term item, the value from an earlier call is kept.
        if (codeItem != null) {
            this.specifiedSchoolYear = codeItem.getCode();
        }
        if (!"".equals(this.specifiedSchoolYear)
                && !"Invalid".equals(this.specifiedSchoolYear)) {
            if (!"".equals(this.classCode) && !"Invalid".equals(this.classCode)) {
                // The term code is split at index 4, so a 5-character code gives a 4-character
                // year and a 1-character term, the values loadData later sends.
                this.year = this.specifiedSchoolYear.substring(0, 4);
                this.term = this.specifiedSchoolYear.substring(4);
                // An empty adapter is installed before loading, so rows from an earlier query
                // disappear while the new one runs.
                List items = new ArrayList();
                this.adapter =  new NoticeArrowListAdapter(this, items, new ZsbxSelectListener(this));;
                this.listView.setBackgroundColor(Color.TRANSPARENT);
                this.listView.setAdapter(this.adapter);
                this.loader = new LoadingDialog(this);
                this.loader.showLoadingDialog();
            } else {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(GetFdyZsbxActivity.this);
                builder1.setTitle("需选定班级！");
                builder1.show();
            }
        } else {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(GetFdyZsbxActivity.this);
            builder1.setTitle("需选定学年学期！");
            builder1.show();
        }
    }

    /** 加载数据 */
    private String loadData() {
        // The class code is read from the selector again at load time rather than reused from
        // queryStudents.
        this.classCode = ((CodeItem) this.classSelector.getValue()).getCode();
        // Parameters go to ClassDetailService through static setters, so all three must be set
        // before query is called.
        ClassDetailService.setYear(this.year);
        ClassDetailService.setTerm(this.term);
        ClassDetailService.setClassCode(this.classCode);

        try {
            this.result = ClassDetailService.query();
        } catch (Exception e1) {
            e1.printStackTrace();
            this.result = "";
        }

        return this.result;
    }

    /**
     * Reads the loader's result as a JSON array and makes one row per element: key from yhxh, sub
     * text from xm and title from bjmc. Any exception, such as an unparseable or empty result, a
     * null result or a missing key, leaves an empty adapter.
     */
    @Override
    public final void onComplete() {

        try {
            Object result = this.loader.getResult();

            String responseJSON = result.toString();
            this.data = new JSONArray(responseJSON);
            int dataCount = this.data.length();
            List items = new ArrayList();

            for (int i = 0; i < dataCount; i++) {

                ListItem Item = new ListItem();
                Item.setKey(this.data.getJSONObject(i).getString("yhxh").trim());
                Item.setSubText(this.data.getJSONObject(i).getString("xm")
                        .trim());
                Item.setTitle(this.data.getJSONObject(i).getString("bjmc")
                        .trim());
                items.add(Item);
            }

            this.adapter = new NoticeArrowListAdapter(this, items, new ZsbxSelectListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            List items = new ArrayList();
            this.adapter =  new NoticeArrowListAdapter(this, items, new ZsbxSelectListener(this));;
        }

        this.listView.setAdapter(this.adapter);
        // The item click listener is attached again with each new adapter.
        listView.setOnItemClickListener(new ZsbxItemClickListener(this));
        // With an empty list the tip shows on a transparent background; otherwise the tip is
        // hidden and the list gets its framed drawable background.
        if (this.listView.getAdapter().isEmpty()) {
            emptyTip.setVisibility(View.VISIBLE);
            this.listView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            emptyTip.setVisibility(View.GONE);
            this.listView
                    .setBackgroundResource(R.drawable.shape_bg_cjcx_list);
        }
    }

    /**
     * Delegates to loadData, so the loader holds the raw JSON string from ClassDetailService.
     */
    @Override
    public final Object getResult() {
        return loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(GetFdyZsbxActivity.this);
        setContentView(R.layout.new_drop_down_listview);
        titleView.setText("住宿表现的学生列表");
        Intent intent = getIntent();
        // Without a "data" extra, no selectors are built and no query runs; only the empty tip and
        // the list view are set up.
        if (intent.getStringExtra("data") == null) {
            emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
            emptyTip.setVisibility(View.VISIBLE);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            listView.setBackgroundColor(Color.TRANSPARENT);
            return;
        }

        // Must run before the SpinnerViews are created, because they are built from terms and
        // classes.
        dormInspectionDateList();

        LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
        listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
        ZsbxNotifyListener notifyListener = new ZsbxNotifyListener(
                GetFdyZsbxActivity.this);

        topArea.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both selectors start at index 0 and share one notify listener.
        this.termSelector = new SpinnerView(this, this.terms, 0,
                notifyListener, "学年学期");
        topArea.addView(this.termSelector.getRootView(), lParams);
        this.classSelector = new SpinnerView(this, this.classes, 0,
                notifyListener, "班级");
        topArea.addView(this.classSelector.getRootView(), lParams);
        // Starts the first load with the default selections.
        queryStudents();
    }

}
