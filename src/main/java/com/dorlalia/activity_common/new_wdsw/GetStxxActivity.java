/*
 * Lets the user pick a club and shows that club's details in a table. onCreate fills
 * societyOptions from the intent's "data" JSON via loadOptions, builds one SpinnerView with an
 * StxxLoadCallback and calls reloadTable. reloadTable clears the table, stores the chosen code in
 * societyCode and shows a LoadingDialog. getResult queries ClubDetailQuery with that code, and
 * onComplete turns the loader's JSON array into rows through StxxResultBuilder, showing the tip
 * layout when no row is added.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.student.ClubDetailQuery;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetStxxActivity extends KingoActivity {
    static String TAG = "GetStxxActivity";
    private LoadingDialog loader;
    private LinearLayout tipLayout;
    private List societyOptions = new ArrayList();
    /**
     * Code ("dm") of the selected club; empty until reloadTable reads a selection.
     */
    private String societyCode = "";
    private SpinnerView societySelector;
    private TableLayout tableLayout;

    /**
     * Replaces societyOptions on each call. Each element's "dm" becomes the item's sort key and
     * "mc" its label.
     */
    private String loadOptions() {
        String dataJson = getIntent().getStringExtra("data");
        societyOptions = new ArrayList();
        // The placeholder rule differs from the activity screen: here an empty array "[]" yields
        // the single "无" item with code "Invalid", while an empty string adds nothing. Parse
        // errors are swallowed, keeping items added before the failure.
        if (dataJson != null) {
            try {
                if (dataJson.length() > 0) {
                    JSONArray arr = new JSONArray(dataJson);
                    if (arr.length() > 0) {
                        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
                        adapter.sort(new StuStxxItemComparator(this, (byte) 0));
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject jsObj = arr.getJSONObject(i);
                            StuStxxItem item = new StuStxxItem(this, (byte) 0);
                            item.setSortKey(jsObj.getString("dm"));
                            item.setLabel(jsObj.getString("mc"));
                            societyOptions.add(item);
                        }
                    } else {
                        StuStxxItem item = new StuStxxItem(this, (byte) 0);
                        item.setSortKey("Invalid");
                        item.setLabel("无");
                        societyOptions.add(item);
                    }
                }
            } catch (Exception e) {
            }
        }
        return dataJson;
    }

    /**
     * If the spinner has no value, the method returns before a loader is created, so no query runs
     * and the cleared table stays empty.
     */
    final void reloadTable() {
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(Color.TRANSPARENT);
        StuStxxItem clubItem = (StuStxxItem) societySelector.getValue();
        if (clubItem == null) {
            return;
        }
        // Stored before the dialog shows because getResult reads it to build the query.
        societyCode = clubItem.getSortKey();
        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }

    private String buildQueryResult() {
        String result = "";
        try {
            // The club code is set on ClubDetailQuery through a static setter before the query
            // runs. Any exception leaves the result as "", which onComplete cannot parse, so the
            // tip is shown.
            ClubDetailQuery.setStdm(societyCode);
            result = ClubDetailQuery.queryClubDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onComplete() {
        try {
            // A failed parse adds no rows, and neither does a "[]" result; either way the tip
            // becomes visible below.
            String result = loader.getResult().toString();
            JSONArray arr = new JSONArray(result);
            final boolean usedServerSide = arr.length() != 0;
            if (usedServerSide) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jObj = arr.getJSONObject(i);
                    // Each club object gets its own builder with a fresh empty list and a
                    // StxxResultBuilder wrapping that object, all sharing tableLayout.
                    final ArrayList data = new ArrayList();
                    new FilteredTableBuilder(this, tableLayout, new StxxResultBuilder(this, jObj), null, data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Visibility follows the table's child count, so the tip appears only when no row was
        // produced.
        if (tableLayout.getChildCount() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final Object getResult() {
        // Runs the club-detail query for the current societyCode.
        return buildQueryResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        this.setContentView(R.layout.new_wdjx_jiaocai);
        titleView.setText("社团信息");
        String dataJson = this.getIntent().getStringExtra("data");
        // Without a "data" extra only the tip is set up; tableLayout and the selector stay unset,
        // so reloadTable is not called.
        if (dataJson == null) {
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            // Options must be loaded before the SpinnerView is built, since it receives the list
            // at construction.
            loadOptions();
            LinearLayout topAreaLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
            //下拉选择框选项变化时的回调
            StxxLoadCallback callback = new StxxLoadCallback(this);
            topAreaLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            societySelector = new SpinnerView(this, societyOptions, 0, callback, "社团");
            topAreaLayout.addView(societySelector.getRootView(), topLayoutParams);
            // Starts the first load with the spinner's initial selection.
            reloadTable();
        }
    }
}
