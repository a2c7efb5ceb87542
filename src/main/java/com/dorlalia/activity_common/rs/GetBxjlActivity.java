/*
 * Shows the logged-in user's insurance records for a chosen month. onCreate adds a year-month
 * dropdown that defaults to the current month and shows a LoadingDialog. getResult queries
 * InsuranceDetail with the session login id and the dropdown text. onComplete calls refreshTable,
 * which parses dataLoader's result into the table or shows the tip view when no rows result.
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
import com.dorlalia.model.UserSession;
import com.dorlalia.service.records.InsuranceDetail;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class GetBxjlActivity extends KingoActivity {
    private static String logTag = "GetBxjlActivity";
    private TableLayout tableLayout;
    private LinearLayout tipLayout;

    List monthItems;

    List<String> dateItems;
    List recordItems;

    LoadingDialog dataLoader;

    private Button monthButton;

    private Calendar calendar = null;

    private List records = new ArrayList();

    private String argData = "";

    /**
     * InsuranceDetail holds its parameters statically, so both setters run before query().
     * Failures are printed and give an empty string.
     */
    private String getQueryResult() {
        InsuranceDetail.setLoginId(UserSession.getLoginId());
        InsuranceDetail.setYearMonth(monthButton.getText().toString());

        String result = "";
        try {
            result = InsuranceDetail.query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Empties the table first. An unparseable result, such as the empty string from a failed
     * query, is caught and leaves the table empty. A zero-length array adds nothing. Both cases
     * end with the tip shown.
     */
    final void refreshTable() {
        tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(Color.TRANSPARENT);

        JSONArray arr;
        try {
            arr = new JSONArray(dataLoader.getResult().toString().trim());
            if (arr.length() != 0 & true) {
                Map<String, Integer> schduleDateMaps = new HashMap<String, Integer>();

                // The builder is not kept. It gets this activity, the table and a parser over the
                // array.
                new InfoHeaderTableBuilder(this, tableLayout, new BxjlDataParser(this, arr), schduleDateMaps);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (tableLayout.getChildCount() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onComplete() {
        refreshTable();
    }

    @Override
    public final Object getResult() {
        return getQueryResult();
    }

    /**
     * Handed to the dropdown. It is created with this activity at construction, before onCreate
     * runs.
     */
    private RefreshCallback callback = new BxjlLoadCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_wdjx_jiaocai_noboader);
        titleView.setText("保险记录");

        // Read as a single string extra, unlike the string list used by the department attendance
        // page.
        String arg = getIntent().getStringExtra("data");
        argData = arg;

        calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);

        // Zero-based month plus one, unpadded, for example "YYYY-3" for March.
        String curYearMonth = curYear + "-" + (curMonth + 1);

        DropdownView dpv2 = new DropdownView(this, "年月", curYearMonth, callback);
        LinearLayout topareal = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        // Its text is the month sent with each query.
        monthButton = (Button) dpv2.getDisplayButton();

        topareal.addView(dpv2.getRootView());

        BxjlResultCallback cb1 = new BxjlResultCallback(this);

        LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        // Must be found before loading begins, since refreshTable uses it.
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

        dataLoader = new LoadingDialog(this);
        dataLoader.showLoadingDialog();
    }
}
