/*
 * Shows textbook records from the intent's "data" JSON as a table filtered by a keyword box.
 * onCreate wires the search box to a FilterWatcher with a CkDetailReloadListener and then runs
 * loadCourses. Each run clears the table, reads the current filter text and hands every "jcxx" row
 * to a FilteredTableBuilder. It then shows the empty tip if no rows were added.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilterWatcher;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiaoCaiCkDetailActivity extends KingoActivity {
    TableLayout tableLayout;
    List thirdList;
    List extraList;
    List courseList;
    private LinearLayout emptyTip;
    private EditText searchBox;
    private int index = 0;
    private String jcxxData = "";
    private String courseCode = "";
    private String courseName = "";
    private String extraText = "";
    private static String TAG = "JiaoCaiCkDetailActivity";

    /**
     * Re-reads the intent extra on every call, so each filter pass starts from the same source
     * data.
     */
    final void loadCourses() {
        jcxxData = getIntent().getStringExtra("data");
        tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(0);
        String filterText = "";
        // Blank or missing search text means no filter.
        if (searchBox != null && !searchBox.getText().toString().equals("")) {
            filterText = searchBox.getText().toString();
        }
        try {
            JSONObject root = new JSONObject(jcxxData);
            JSONArray courseArray = root.getJSONArray("jcxx");
            if (courseArray != null && courseArray.length() > 0) {
                for (int i = 0; i < courseArray.length(); i++) {
                    JSONObject row = courseArray.getJSONObject(i);
                    // Null rows are skipped.
                    if (row != null) {
                        // The builder is used only for its effect on tableLayout; the child count
                        // checked below is the only sign of what it added.
                        new FilteredTableBuilder(this, tableLayout,
                                new CkDetailLoader(this, row), filterText);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A filter that matches nothing also shows the tip, because only the child count is
        // checked.
        if (tableLayout.getChildCount() == 0) {
            emptyTip.setVisibility(View.VISIBLE);
        } else {
            emptyTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_wdjx_jiaocai_noboader);
        titleView.setText("查看教材详情");
        courseCode = getIntent().getStringExtra("dm");
        findViewById(R.id.jiaocai_topArea);
        emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
        searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
        tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
        searchBox.setVisibility(View.VISIBLE);
        searchBox.setHint("请输入课程关键词");
        // The watcher is attached before the first load so later typing can trigger a rebuild.
        searchBox.addTextChangedListener(
                new FilterWatcher(this, tableLayout,
                        new CkDetailReloadListener(this)));
        loadCourses();
    }
}
