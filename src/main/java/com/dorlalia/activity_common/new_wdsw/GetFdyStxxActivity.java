/*
 * Shows club details for a club picked from a spinner. onCreate reads the "data" extra, a JSON
 * array of dm/mc pairs, into items and builds the spinner from them. reload clears the table,
 * stores the chosen code in selectedCode and starts a LoadingDialog. getResult returns fetchData's
 * query for that code, and onComplete parses the text from loadTask.getResult(), hands each object
 * to a FilteredTableBuilder over the table, then shows tipLayout when no rows were added. onCreate
 * must assign table and tipLayout before reload runs.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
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

public class GetFdyStxxActivity extends KingoActivity {

    static String TAG = "GetStxxActivity";

    private LinearLayout tipLayout;
    private SpinnerView selector;
    private TableLayout table;

    private List<StxxItem> items = new ArrayList<StxxItem>();

    private LoadingDialog loadTask;
    private String selectedCode = "";

    /**
     * Replaces items on every call. A null or empty extra leaves items empty. An empty JSON array
     * yields one placeholder entry. A parse error keeps whatever entries were added before it.
     * Returns the raw extra unchanged.
     */
    private String readClubList() {
        String serviceResult = getIntent().getStringExtra("data");
        items = new ArrayList<StxxItem>();
        try {
            if (serviceResult != null && serviceResult.length() > 0) {
                JSONArray jsonArray = new JSONArray(serviceResult);
                if (jsonArray.length() > 0) {
                    ArrayAdapter<StxxItem> adapter = new ArrayAdapter<StxxItem>(
                            this, android.R.layout.simple_spinner_item);
                    adapter.sort(new StxxItemComparator(this, (byte) 0));

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObject = jsonArray.getJSONObject(i);
                        StxxItem item = new StxxItem(this, (byte) 0);
                        item.setValue(itemObject.getString("dm"));
                        item.setLabel(itemObject.getString("mc"));
                        items.add(item);
                    }
                } else {
                    StxxItem item = new StxxItem(this, (byte) 0);
                    // "Invalid" marks the placeholder as a non-selection rather than a real club
                    // code.
                    item.setValue("Invalid");
                    item.setLabel("无");
                    items.add(item);
                }
            }
        } catch (Exception e) {
        }
        return serviceResult;
    }

    /**
     * When the spinner has no selection, nothing is loaded and selectedCode keeps its earlier
     * value.
     */
    final void reload() {
        table.removeAllViews();
        table.setBackgroundColor(0x0);

        StxxItem selected = (StxxItem) selector.getValue();
        if (selected != null) {
            selectedCode = selected.getValue();
            loadTask = new LoadingDialog(this);
            loadTask.showLoadingDialog();
        }
    }

    private String fetchData() {
        String serviceResult = "";
        try {
            // The code is set on the static query state before the query runs. On an exception ""
            // is returned, which new JSONArray rejects in onComplete, so the table stays empty and
            // the tip is shown.
            ClubDetailQuery.setStdm(selectedCode);
            serviceResult = ClubDetailQuery.queryClubDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceResult;
    }

    @Override
    public final void onComplete() {
        try {
            // loadTask is assigned only in reload, and only when a selection exists.
            String result = loadTask.getResult().toString();

            JSONArray courseArray = new JSONArray(result);
            boolean hasCourse = courseArray.length() != 0;
            if (hasCourse) {

                for (int i = 0; i < courseArray.length(); i++) {
                    JSONObject itemObject = courseArray.getJSONObject(i);
                    ArrayList elementList = new ArrayList();
                    // The builder receives the table and a loader wrapping this object, so rows
                    // are added to the table through it.
                    FilteredTableBuilder b = new FilteredTableBuilder(this,
                            table, new StxxDetailLoader(this, itemObject), null,
                            elementList);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The tip's visibility follows the table's row count, so it also shows after a parse
        // failure.
        if (table.getChildCount() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final Object getResult() {
        return fetchData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_wdjx_jiaocai);
        titleView.setText("社团信息");
        Intent intent = getIntent();
        String serviceResult = intent.getStringExtra("data");
        // With no extra, only tipLayout is looked up; table and selector stay unset and no load
        // starts.
        if (serviceResult == null) {
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            // readClubList must run before the SpinnerView is built, because it fills items.
            readClubList();

            LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            table = (TableLayout) findViewById(R.id.xTableLayout);

            StxxNotifyListener stxxNotifyListener = new StxxNotifyListener(this);

            topArea.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            selector = new SpinnerView(this, items, 0, stxxNotifyListener, "社团");
            topArea.addView(selector.getRootView(), layoutParams);

            // Starts the first load for the spinner's initial selection.
            reload();
        }
    }

}
