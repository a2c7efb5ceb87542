/*
 * Lists textbooks for an academic term chosen from a spinner. onCreate parses the term list from
 * the intent's "data" extra and builds the term spinner. It then calls initAdapter, which checks
 * the chosen term and opens a LoadingDialog. getResult fetches textbook JSON through the static
 * TextbookInfo parameters. onComplete turns that JSON into list rows and switches between the list
 * and the empty tip. selectedTerm, adapter and courseArray are shared between these steps.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.TextbookInfo;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JiaoCaiCkActivity extends KingoActivity {
    static String TAG = "JiaoCaiCkActivity";
    /**
     * Stays null until a term is read. initAdapter keeps the earlier value when the spinner has no
     * selection.
     */
    private String selectedTerm;
    private SpinnerView termSelector;
    private NoticeArrowListAdapter adapter;
    ListView listView;
    private LinearLayout tipLayout;
    private LoadingDialog dataLoader;
    /**
     * Holds the last parsed response after onComplete returns.
     */
    private JSONArray courseArray;
    private String termCode = "";
    private String courseCode = "";
    private String courseType = "";
    String remark = "";
    /**
     * CodeItems that back the term spinner; parseTermData replaces this list.
     */
    private List termList = new ArrayList();
    private List extraList = new ArrayList();

    /**
     * Expects a JSON object with an "xnxq" array and makes one CodeItem per entry from its trimmed
     * dm and mc values. The raw string is returned, but onCreate ignores it.
     */
    private String parseTermData() {
        String data = getIntent().getStringExtra("data");
        String tag = TAG;
        String msg = "xnxqJsonStr=" + data;
        // A fresh list is created so a repeated call does not append duplicates.
        termList = new ArrayList();
        try {
            JSONObject jsonObj = new JSONObject(data);
            JSONArray arr = jsonObj.getJSONArray("xnxq");
            if (arr != null && arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject item = arr.getJSONObject(i);
                    CodeItem t = new CodeItem(
                            item.get("dm").toString().trim(),
                            item.get("mc").toString().trim());
                    termList.add(t);
                }
            }
        } catch (Exception e) {
        }
        return data;
    }

    final void initAdapter() {
        CodeItem selected = (CodeItem) termSelector.getValue();
        if (selected != null) {
            selectedTerm = selected.getCode();
        }
        // An empty code and the literal "Invalid" both count as no term chosen, so no load starts.
        if ("".equals(selectedTerm) || "Invalid".equals(selectedTerm)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("需选定学年学期！");
            builder.show();
        } else {
            // An empty adapter clears the previous term's rows while the new data loads.
            List dummyList = new ArrayList();
            adapter = new NoticeArrowListAdapter(this, dummyList, new CkClickListener(this));
            listView.setBackgroundColor(0);
            listView.setAdapter(adapter);
            // A new LoadingDialog is made on each call. onComplete reads the result from this
            // instance.
            dataLoader = new LoadingDialog(this);
            dataLoader.showLoadingDialog();
        }
    }

    private String loadJiaoCaiData() {
        // TextbookInfo holds its parameters in static setters, so all three must be set before
        // getTextbookInfo is called. The course name is left blank.
        TextbookInfo.setTerm(selectedTerm);
        TextbookInfo.setUserId(UserSession.current.getUserId());
        TextbookInfo.setCourseName("");
        String result = "";
        try {
            result = TextbookInfo.getTextbookInfo();
        } catch (Exception e) {
            // On failure the result stays "". onComplete then fails to parse it and shows an empty
            // list.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onComplete() {
        // Any JSONException discards every row. For example, a response of "" or one row missing
        // "jcs" ends in the catch with an empty adapter, while "[]" gives zero rows without an
        // exception.
        try {
            String jsonStr = dataLoader.getResult().toString();
            courseArray = new JSONArray(jsonStr);
            int count = courseArray.length();
            List itemList = new ArrayList();
            for (int i = 0; i < count; i++) {
                ListItem item = new ListItem();
                item.setKey(
                        courseArray.getJSONObject(i)
                                .getString("kcs").trim());
                item.setSubText(
                        courseArray.getJSONObject(i)
                                .getString("cddw").trim());
                item.setTitle(
                        courseArray.getJSONObject(i)
                                .getString("jcs").trim());
                // The whole JSON object is attached so the click handlers can read the full
                // record.
                item.setData(
                        courseArray.getJSONObject(i)
                                );
                itemList.add(item);
            }
            adapter = new NoticeArrowListAdapter(this, itemList, new CkClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            List emptyList = new ArrayList();
            adapter = new NoticeArrowListAdapter(this, emptyList, new CkClickListener(this));
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CkItemClickListener(this));
        // The tip is shown whenever the installed adapter has no rows, whether the response was
        // empty or failed to parse.
        if (listView.getAdapter().isEmpty()) {
            tipLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundColor(0);
        } else {
            tipLayout.setVisibility(View.GONE);
            listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
        }
    }

    @Override
    public final Object getResult() {
        return loadJiaoCaiData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in LoginActivity's static activityStack.
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_drop_down_listview);
        titleView.setText("查看教材");
        // Without a "data" extra only the tip is shown. termSelector stays null and nothing loads.
        if (getIntent().getStringExtra("data") == null) {
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            listView.setBackgroundColor(0);
        } else {
            parseTermData();
            LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            CkNotifyListener listener = new CkNotifyListener(this);
            topArea.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            termSelector = new SpinnerView(this, termList, 0, listener, "学年学期");
            topArea.addView(termSelector.getRootView(), rowParams);
            // Must come after the spinner exists, because initAdapter reads
            // termSelector.getValue().
            initAdapter();
        }
    }
}
