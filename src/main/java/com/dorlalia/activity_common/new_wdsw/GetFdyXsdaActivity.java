/*
 * Lists the students of a class for a chosen school term. onCreate calls loadSelectors, which
 * fills termItems from AcademicTermList and, for "TEA" users only, fills classItems from the
 * "data" extra's bjdm/bjmc pairs; two spinners are then built over these lists. reloadList checks
 * both selections, splits the term code into schoolYear and semester, and starts a LoadingDialog.
 * getResult returns queryStudents, which passes year, term and class to ClassDetailService through
 * static setters. onComplete turns the returned JSON array into list rows. The schoolYear,
 * semester and className fields carry the selection from reloadList to queryStudents.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.dorlalia.service.student2.ClassDetailService;
import com.dorlalia.service.calendar.AcademicTermList;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFdyXsdaActivity extends KingoActivity {

    static String TAG = "GetFdyXsdaActivity";

    private LinearLayout emptyTip;
    private NoticeArrowListAdapter adapter;
    ListView listView;

    private String serviceResult = "";
    String schoolYear = "";
    String semester = "";
    private String className = "";
    String placeholder = "";
    private String selectedTerm;
    private LoadingDialog loadTask;

    private SpinnerView classSelector;
    private SpinnerView termSelector;
    private JSONArray studentArray;
    private List<CodeItem> termItems = new ArrayList<CodeItem>();
    private List<CodeItem> classItems = new ArrayList<CodeItem>();

    /**
     * Always returns "". For users of any other type than "TEA", classItems is not touched here.
     * An empty array or any parse failure gives a single "Invalid"/"无" entry, so the class spinner
     * always has an entry in those cases.
     */
    private String loadSelectors() {
        termItems = new ArrayList<CodeItem>();
        termItems = AcademicTermList.listTerms();

        if ("TEA".equals(UserSession.current.getUserType())) {
            Intent intent = getIntent();
            String serviceResult = intent.getStringExtra("data");

            classItems = new ArrayList<CodeItem>();
            List<ListItem> items = new ArrayList<ListItem>();

            try {
                JSONArray jsonArray = new JSONArray(serviceResult);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject o = jsonArray.getJSONObject(i);
                        String code = o.get("bjdm").toString().trim();
                        String text = o.get("bjmc").toString().trim();
                        CodeItem item = new CodeItem(code, text);
                        classItems.add(item);
                    }
                } else {
                    CodeItem item = new CodeItem("Invalid", "无");
                    classItems.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CodeItem item = new CodeItem("Invalid", "无");
                classItems.add(item);
            }
        }
        return "";
    }

    final void reloadList() {
        CodeItem selectedTermItem = (CodeItem) termSelector.getValue();
        // className is read before the term check; the class spinner is read unconditionally.
        className = ((CodeItem) classSelector.getValue()).getCode();
        // When no term is selected, selectedTerm keeps its earlier value.
        if (selectedTermItem != null) {
            selectedTerm = selectedTermItem.getCode();
        }

        // The term is checked before the class, so only one alert shows at a time. Both "" and the
        // "Invalid" placeholder count as no selection.
        if ("".equals(selectedTerm) || "Invalid".equals(selectedTerm)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("需选定学年学期！");
            builder.show();
        } else if ("".equals(className) || "Invalid".equals(className)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("需选定班级！");
            builder.show();
        } else {
            // The code needs at least four characters. For example, "20241" splits into year
            // "2024" and semester "1".
            schoolYear = selectedTerm.substring(0, 4);
            semester = selectedTerm.substring(4);
            // An empty adapter clears the previous list while the new one loads.
            List<ListItem> items = new ArrayList<ListItem>();
            adapter = new NoticeArrowListAdapter(GetFdyXsdaActivity.this, items, new XsdaSelectListener(this));
            listView.setBackgroundColor(0x0);
            listView.setAdapter(adapter);

            loadTask = new LoadingDialog(this);
            loadTask.showLoadingDialog();
        }
    }

    private String queryStudents() {
        // The class is read again from the spinner at query time, not taken from reloadList.
        className = ((CodeItem) classSelector.getValue()).getCode();
        ClassDetailService.setYear(schoolYear);
        ClassDetailService.setTerm(semester);
        ClassDetailService.setClassCode(className);

        try {
            // On failure the result becomes "", which onComplete cannot parse, so the list ends up
            // empty.
            serviceResult = ClassDetailService.query();
        } catch (Exception e) {
            e.printStackTrace();
            serviceResult = "";
        }

        return serviceResult;
    }

    @Override
    public final void onComplete() {

        try {
            // Any exception here, including an unparsable "" result, falls back to an empty
            // adapter below.
            String result = loadTask.getResult().toString();
            studentArray = new JSONArray(result);
            int length = studentArray.length();
            List<ListItem> items = new ArrayList<ListItem>();
            for (int i = 0; i < length; i++) {
                ListItem item = new ListItem();
                // yhxh becomes the key, xm the sub text, and bjmc the title of each row.
                item.setKey(studentArray.getJSONObject(i).getString("yhxh").trim());
                item.setSubText(studentArray.getJSONObject(i).getString("xm").trim());
                item.setTitle(studentArray.getJSONObject(i).getString("bjmc").trim());
                items.add(item);
            }
            adapter = new NoticeArrowListAdapter(GetFdyXsdaActivity.this, items, new XsdaSelectListener(this));

        } catch (Exception e) {
            e.printStackTrace();
            List<ListItem> items = new ArrayList<ListItem>();
            adapter = new NoticeArrowListAdapter(GetFdyXsdaActivity.this, items, new XsdaSelectListener(this));
        }

        listView.setAdapter(adapter);// 设置listview的适配器

        // The item click listener is set again after every load, alongside the new adapter.
        listView.setOnItemClickListener(new XsdaItemClickListener(this));
        // An empty list shows the tip with a transparent background; otherwise the list gets its
        // drawable background and the tip is hidden.
        if (listView.getAdapter().isEmpty()) {
            emptyTip.setVisibility(View.VISIBLE);
            listView.setBackgroundColor(0x0);
        } else {
            emptyTip.setVisibility(View.GONE);
            listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
        }
    }

    @Override
    public final Object getResult() {
        return queryStudents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_drop_down_listview);
        titleView.setText("学生档案的学生列表");
        Intent intent = getIntent();
        String serviceResult = intent.getStringExtra("data");
        // With no extra, no selectors are built and nothing is loaded.
        if (serviceResult == null) {
            // 没有任何数据
            emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
            emptyTip.setVisibility(View.VISIBLE);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            listView.setBackgroundColor(0x0);
        } else {
            // loadSelectors must run before the SpinnerViews are created, since it fills both
            // lists they are built from.
            loadSelectors();
            XsdaNotifyListener listener = new XsdaNotifyListener(this);
            LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
            emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);

            topArea.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            termSelector = new SpinnerView(this, termItems, 0, listener, "学年学期");
            topArea.addView(termSelector.getRootView(), layoutParams);
            classSelector = new SpinnerView(this, classItems, 0, listener, "班级");
            topArea.addView(classSelector.getRootView(), layoutParams);
            // Loads right away. If the initial selections are placeholders, an alert shows instead
            // of a load.
            reloadList();
        }
    }
}
