/*
 * Shows the fee summary for a chosen school year. onCreate turns the data extra into year options,
 * adds a SpinnerView, and calls reloadList. reloadList clears the table and shows a LoadingDialog
 * for the selected year. getResult fetches fees for that year and the logged-in user, and
 * onComplete adds the totals as header rows and renders the details through JfxxTable.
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
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.student.FeeRecordFetcher;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交费信息
 */
public class GetJfxxActivity extends KingoActivity {
    static String TAG = "GetJfxxActivity";
    private LoadingDialog loader;
    private LinearLayout tipLayout;
    private TableLayout tableLayout;
    private SpinnerView yearSelector;
    /**
     * KeyLabelEntry items for the selector; a key of Invalid marks the placeholder entry.
     */
    private List yearOptions = new ArrayList();
    /**
     * Set by reloadList and read by loadFees.
     */
    private String year = "";

    /**
     * Each element gives a dm key and an mc label. An empty array gives one Invalid entry labeled
     * 无, and a parse error keeps only the entries added before it, possibly none.
     */
    private void loadOptions(String dataJson) {
        try {
            JSONArray arr = new JSONArray(dataJson);
            if (arr.length() > 0) {
                ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
                adapter.sort(new JfxxComparator(this, (byte) 0));
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsObj = arr.getJSONObject(i);
                    KeyLabelEntry item = new KeyLabelEntry(this);
                    item.setKey(jsObj.getString("dm"));
                    item.setLabel(jsObj.getString("mc"));
                    yearOptions.add(item);
                }
            } else {
                KeyLabelEntry item = new KeyLabelEntry(this);
                item.setKey("Invalid");
                item.setLabel("无");
                yearOptions.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or Invalid selection shows the tip and starts no request; otherwise a new
     * LoadingDialog is created for the selected year.
     */
    final void reloadList() {
        // Clearing first hides the previous year's table while the new one loads.
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(Color.TRANSPARENT);
        KeyLabelEntry item = (KeyLabelEntry) yearSelector.getValue();
        if (item == null || "Invalid".equals(item.getKey())) {
            tipLayout.setVisibility(View.VISIBLE);
            return;
        }
        year = item.getKey();
        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }

    /**
     * The year and login id are passed to FeeRecordFetcher through its static setters before
     * fetch; any exception gives an empty string.
     */
    private String loadFees() {
        String result = "";
        try {
            FeeRecordFetcher.setYear(year);
            FeeRecordFetcher.setLoginId(UserSession.getLoginId());
            result = FeeRecordFetcher.fetch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final Object getResult() {
        return loadFees();
    }

    @Override
    public final void onComplete() {
        try {
            // The response must be a JSON object whose sum object holds allyjje, allsjje and
            // allqjje; each becomes a one-entry map under its caption, in the order due, paid,
            // owed.
            JSONObject json = new JSONObject(loader.getResult().toString().trim());
            JSONObject sum = json.getJSONObject("sum");
            ArrayList items = new ArrayList();
            Map<String, String> rowA = new HashMap<String, String>();
            rowA.put("应交金额", sum.getString("allyjje"));
            Map<String, String> rowB = new HashMap<String, String>();
            rowB.put("实交金额", sum.getString("allsjje"));
            Map<String, String> rowC = new HashMap<String, String>();
            rowC.put("欠交金额", sum.getString("allqjje"));
            items.add(rowA);
            items.add(rowB);
            items.add(rowC);
            new InfoHeaderTableBuilder(this, tableLayout, new JfxxTable(this, json), items);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_wdjx_jiaocai);
        titleView.setText("交费信息");
        String dataJson = getIntent().getStringExtra("data");
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
        // With no data extra only the tip shows; tableLayout and yearSelector stay null.
        if (dataJson == null) {
            tipLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The options must exist before the SpinnerView takes yearOptions.
        loadOptions(dataJson);
        LinearLayout topAreaLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
        topAreaLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        yearSelector = new SpinnerView(this, yearOptions, 0, new JfxxNotifyListener(this), "学年");
        topAreaLayout.addView(yearSelector.getRootView(), topLayoutParams);
        // Loads the first year at once, using the selector's index 0.
        reloadList();
    }
}
