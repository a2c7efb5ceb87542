/*
 * Shows activities for a chosen academic term. onCreate parses the term list from the intent's
 * "data" extra into yearTermOptions, builds a SpinnerView over it and calls reloadTable, which
 * stores the selected term key in yearTerm and shows a LoadingDialog. getResult queries with that
 * key, and onComplete saves the JSON in jsonResult and renders it through onDataLoaded. A tip
 * layout is shown when there is no term or no row.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilterWatcher;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.student.CompetitionQuery;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 素质拓展活动
 */
public class GetSztzhdActivity extends KingoActivity {
    static String TAG = "GetSztzhdActivity";
    private LoadingDialog loader;
    private LinearLayout tipLayout;
    private TableLayout tableLayout;
    private EditText searchBox;
    private SpinnerView yearSelector;
    /**
     * Each option's sort key is the term code used by the query; its label is what the spinner
     * shows.
     */
    private List yearTermOptions = new ArrayList();
    private String yearTerm = "";
    private String jsonResult = "";

    /**
     * Fills yearTermOptions from a JSON array of objects with "dm" and "mc"; an empty array yields
     * one placeholder keyed "Invalid", which reloadTable treats as no term. A parse error keeps
     * whatever options were added before it.
     */
    private void loadOptions(String dataJson) {
        try {
            JSONArray arr = new JSONArray(dataJson);
            if (arr.length() > 0) {
                ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
                adapter.sort(new SztzhdItemComparator(this, (byte) 0));
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsObj = arr.getJSONObject(i);
                    SztzhdItem item = new SztzhdItem(this, (byte) 0);
                    item.setSortKey(jsObj.getString("dm"));
                    item.setLabel(jsObj.getString("mc"));
                    yearTermOptions.add(item);
                }
            } else {
                SztzhdItem item = new SztzhdItem(this, (byte) 0);
                item.setSortKey("Invalid");
                item.setLabel("无");
                yearTermOptions.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the table, then either shows the tip when no real term is selected or records the
     * term and starts a load; the tip is not hidden here, onDataLoaded decides that.
     */
    final void reloadTable() {
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(Color.TRANSPARENT);
        SztzhdItem item = (SztzhdItem) yearSelector.getValue();
        if (item == null || "Invalid".equals(item.getSortKey())) {
            tipLayout.setVisibility(View.VISIBLE);
            return;
        }
        yearTerm = item.getSortKey();
        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }

    final void onDataLoaded() {
        tableLayout.removeAllViews();
        try {
            JSONArray arr = new JSONArray(jsonResult);
            for (int i = 0; i < arr.length(); i++) {
                // One FilteredTableBuilder per array element, each given tableLayout and a row
                // builder for that element.
                new FilteredTableBuilder(this, tableLayout, new SztzhdResultBuilder(this, arr.getJSONObject(i)), null, new ArrayList());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Child count decides the tip, so an empty array or a parse failure both leave it visible.
        if (tableLayout.getChildCount() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * yearTerm is split after four characters, e.g. "20231" gives "2023" and "1"; a shorter key
     * throws, is caught, and yields an empty string.
     */
    private String loadActivities() {
        String result = "";
        try {
            CompetitionQuery.setXn(yearTerm.substring(0, 4));
            CompetitionQuery.setXqM(yearTerm.substring(4));
            result = CompetitionQuery.queryCompetitions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final Object getResult() {
        return loadActivities();
    }

    @Override
    public final void onComplete() {
        jsonResult = loader.getResult().toString();
        onDataLoaded();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_wdjx_jiaocai);
        titleView.setText("素质拓展活动");
        String dataJson = getIntent().getStringExtra("data");
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
        // Without data nothing below runs, so tableLayout, searchBox and yearSelector stay null.
        if (dataJson == null) {
            tipLayout.setVisibility(View.VISIBLE);
            return;
        }
        loadOptions(dataJson);
        LinearLayout topAreaLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
        searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
        searchBox.setVisibility(View.GONE);
        searchBox.addTextChangedListener(new FilterWatcher(this, tableLayout, new SztzhdActionListener(this)));
        topAreaLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Starts at index 0, with SztzhdLoadCallback as its selection callback.
        yearSelector = new SpinnerView(this, yearTermOptions, 0, new SztzhdLoadCallback(this), "学年学期");
        topAreaLayout.addView(yearSelector.getRootView(), topLayoutParams);
        reloadTable();
    }
}
