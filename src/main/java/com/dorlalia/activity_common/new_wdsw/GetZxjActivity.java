/*
 * Shows grant records for an academic year picked from a spinner. It is a plain Activity
 * implementing TaskCallback, so it sets no title and does not join LoginActivity.activityStack.
 * onCreate builds KeyedLabel options from the intent's "data" JSON, mounts the spinner with
 * GetZxjRefreshCallback and calls refreshData. For a real choice, refreshData clears the table,
 * stores the year and opens a LoadingDialog. getResult fetches through ScholarshipRecordFetcher,
 * and onComplete renders the result with ZxjListLoader, showing the tip when no rows result.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.student.ScholarshipRecordFetcher;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 助学金（GetReceiveActivity 的第一个选项卡）
 */
public class GetZxjActivity extends Activity implements TaskCallback {
    static String TAG = "GetZxjActivity";
    private LoadingDialog loader;
    private LinearLayout tipLayout;
    private TableLayout tableLayout;
    private SpinnerView yearSelector;
    /**
     * KeyedLabel options in input order, built before SpinnerView receives the list.
     */
    private List yearOptions = new ArrayList();
    private String year = "";

    /**
     * "dm" becomes the key and "mc" the text. A missing field ends the loop with earlier entries
     * kept, and an empty array adds one "Invalid" entry labelled "无".
     */
    private void loadOptions(String dataJson) {
        try {
            JSONArray arr = new JSONArray(dataJson);
            if (arr.length() > 0) {
                ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
                adapter.sort(new KeyedLabelComparator(this, (byte) 0));
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsObj = arr.getJSONObject(i);
                    KeyedLabel item = new KeyedLabel(this, (byte) 0);
                    item.setKey(jsObj.getString("dm"));
                    item.setText(jsObj.getString("mc"));
                    yearOptions.add(item);
                }
            } else {
                KeyedLabel item = new KeyedLabel(this, (byte) 0);
                item.setKey("Invalid");
                item.setText("无");
                yearOptions.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the table first; only a selection whose key is not "Invalid" updates year and creates
     * loader.
     */
    final void refreshData() {
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(Color.TRANSPARENT);
        KeyedLabel item = (KeyedLabel) yearSelector.getValue();
        if (item == null || "Invalid".equals(item.getKey())) {
            tipLayout.setVisibility(View.VISIBLE);
            return;
        }
        year = item.getKey();
        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }

    /**
     * Any exception from the fetch is caught and yields an empty string. That string then fails
     * JSON parsing in onComplete, which leaves the tip shown.
     */
    private String loadGrants() {
        String result = "";
        try {
            ScholarshipRecordFetcher.setYear(year);
            ScholarshipRecordFetcher.setLoginId(UserSession.getLoginId());
            result = ScholarshipRecordFetcher.fetch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final Object getResult() {
        return loadGrants();
    }

    /**
     * Relies on loader from refreshData; an empty array is skipped rather than handed to
     * ZxjListLoader.
     */
    @Override
    public final void onComplete() {
        try {
            JSONArray arr = new JSONArray(loader.getResult().toString());
            if (arr.length() != 0) {
                new InfoHeaderTableBuilder(this, tableLayout, new ZxjListLoader(this, arr), new HashMap());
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_wdjx_jiaocai);
        String dataJson = getIntent().getStringExtra("data");
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
        if (dataJson == null) {
            tipLayout.setVisibility(View.VISIBLE);
            return;
        }
        loadOptions(dataJson);
        LinearLayout topAreaLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
        topAreaLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        yearSelector = new SpinnerView(this, yearOptions, 0, new GetZxjRefreshCallback(this), "学年");
        topAreaLayout.addView(yearSelector.getRootView(), topLayoutParams);
        refreshData();
    }
}
