/*
 * Shows a department attendance table for a chosen month. onCreate parses the department list from
 * the intent, adds a year-month dropdown that defaults to the current month and a department
 * spinner, then shows a LoadingDialog. getResult runs the AttendanceSummary query for the current
 * selections. onComplete parses dataLoader's result as a JSON array, rebuilds the table from it,
 * and shows the tip view when no rows were added.
 */
package com.dorlalia.activity_common.rs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.activity_common.new_view.DropdownView;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.service.records.AttendanceSummary;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBmkqActivity extends KingoActivity {
    private static String logTag = "GetBmkqActivity";
    private TableLayout tableLayout;
    private LinearLayout tipLayout;

    List monthItems;

    List<String> dateItems;
    List recordItems;

    LoadingDialog dataLoader;

    private Button monthButton;
    private SpinnerView departmentSelector;

    private Calendar calendar = null;

    /**
     * Starts empty, so without a usable "data" extra the spinner gets no entries.
     */
    private List departments = new ArrayList();

    private String argData = "";

    /**
     * Expects a JSON array of objects with "dm" as the code and "mc" as the name, both trimmed.
     * Any exception, such as bad JSON or a missing key, ends the loop and returns the items parsed
     * so far, possibly none.
     */
    private static List parseDepartments(String string) {
        List departments = new ArrayList();

        try {
            JSONArray array = new JSONArray(string);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String deptCode = object.get("dm").toString().trim();
                String deptName = object.get("mc").toString().trim();
                departments.add(new CodeItem(deptCode, deptName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return departments;
    }

    private String getQueryResult() {
        // With no selection, the department code stays an empty string rather than null.
        CodeItem deptItem = (CodeItem) departmentSelector.getValue();
        String deptCode = "";
        if (deptItem != null) {
            deptCode = deptItem.getCode();
        }

        // The query reads static state on AttendanceSummary, so both setters must run before
        // query(). The month is the dropdown button's current text.
        AttendanceSummary.setDeptCode(deptCode);
        AttendanceSummary.setYearMonth(monthButton.getText().toString());

        String result = "";
        try {
            // A failed query yields an empty string. onComplete's JSONArray parse rejects it,
            // which leaves the table empty and the tip visible.
            result = AttendanceSummary.query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onComplete() {
        tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
        // Cleared first so that rows from a previous month or department never stay behind.
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(Color.TRANSPARENT);

        JSONArray arr;
        try {
            arr = new JSONArray(dataLoader.getResult().toString().trim());
            // Only a non-empty array builds a table; an empty one falls through to the tip.
            if (arr.length() != 0 & true) {
                Map<String, Integer> schduleDateMaps = new HashMap<String, Integer>();

                // The builder is created for its effect on tableLayout and is not kept. The date
                // map it receives starts empty.
                new InfoHeaderTableBuilder(this, tableLayout, new BmkqDataParser(this, arr), schduleDateMaps);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The child count, not whether parsing succeeded, decides between showing the tip and the
        // table.
        if (tableLayout.getChildCount() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final Object getResult() {
        return getQueryResult();
    }

    private RefreshCallback callback = new BmkqLoadCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);

        setContentView(R.layout.new_wdjx_jiaocai_noboader);
        titleView.setText("部门考勤");

        String arg = "";
        // Only the first element of the "data" string-list extra is parsed.
        if (getIntent().getStringArrayListExtra("data") != null && getIntent().getStringArrayListExtra("data").size() != 0) {
            arg = (String) getIntent().getStringArrayListExtra("data").get(0);
            departments = parseDepartments(arg);
        }
        argData = arg;

        calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);

        // Calendar.MONTH is zero-based, hence the +1. No padding is added, so January gives
        // "YYYY-1".
        String curYearMonth = curYear + "-" + (curMonth + 1);

        DropdownView dpv2 = new DropdownView(this, "年月", curYearMonth, callback);
        LinearLayout topareal = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        // Kept so that getQueryResult can read the selected month from the button text.
        monthButton = (Button) dpv2.getDisplayButton();

        topareal.addView(dpv2.getRootView());

        BmkqResultCallback cb1 = new BmkqResultCallback(this);
        // The spinner starts at index 0 of the parsed departments.
        departmentSelector = new SpinnerView(this, departments, 0, cb1, "部门");
        topareal.addView(departmentSelector.getRootView());

        LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        // Looked up before loading starts, because onComplete dereferences it.
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

        dataLoader = new LoadingDialog(this);
        dataLoader.showLoadingDialog();
    }
}
