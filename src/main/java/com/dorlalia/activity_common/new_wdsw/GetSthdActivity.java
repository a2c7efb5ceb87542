/*
 * Lets the user pick a school year-term and a club, then lists that club's activities in a table.
 * onCreate fills both option lists through loadOptions: the year-terms come from the intent's
 * "data" JSON and the clubs come from ClubQuery. It then builds two SpinnerViews that share one
 * SthdCallback and calls reloadTable. reloadTable clears the table, copies the selected codes into
 * yearTerm and societyCode and shows a LoadingDialog. getResult runs the activity query with those
 * fields, and onComplete turns the loader's JSON array into table rows, showing the tip layout
 * when none appear.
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
import com.dorlalia.service.calendar.ClubQuery;
import com.dorlalia.service.student.ActivityQuery;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSthdActivity extends KingoActivity {
    static String TAG = "GetSthdActivity";
    private LoadingDialog loader;
    private LinearLayout tipLayout;
    /**
     * Code ("dm") of the selected year-term; its first four characters are sent as the year and
     * the rest as the term.
     */
    private String yearTerm;
    private List yearTermOptions = new ArrayList();
    private List societyOptions = new ArrayList();
    /**
     * Code of the selected club, sent as the club filter; empty until reloadTable reads a
     * selection.
     */
    private String societyCode = "";
    private SpinnerView yearSelector;
    private SpinnerView societySelector;
    private TableLayout tableLayout;


    /**
     * Rebuilds both option lists from scratch, so a second call replaces rather than appends. Each
     * JSON element's "dm" becomes the item's sort index and "mc" its label.
     */
    private String loadOptions() {
        String dataJson = getIntent().getStringExtra("data");
        //学年学期可选择项
        yearTermOptions = new ArrayList();
        try {
            // A null or empty string gives a single "无" placeholder with code "Invalid", while a
            // valid but empty array "[]" adds nothing and leaves the list empty. Any parse error
            // is swallowed, keeping only the items added before it.
            if (dataJson != null && dataJson.length() > 0) {
                JSONArray arr = new JSONArray(dataJson);
                if (arr.length() > 0) {
                    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
                    adapter.sort(new SthdComparator(this, (byte) 0));

                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject jsObj = arr.getJSONObject(i);
                        StuSthdItem item = new StuSthdItem(this, (byte) 0);
                        item.setSortIndex(jsObj.getString("dm"));
                        item.setLabel(jsObj.getString("mc"));
                        yearTermOptions.add(item);
                    }
                }
            } else {
                StuSthdItem item = new StuSthdItem(this, (byte) 0);
                item.setSortIndex("Invalid");
                item.setLabel("无");
                yearTermOptions.add(item);
            }
        } catch (Exception e) {
        }

        try {
            //社团可选择项
            societyOptions = new ArrayList();
            // The club list comes from a query rather than the intent, but follows the same
            // placeholder rule as the year-terms.
            String queryResult = ClubQuery.queryClubs();
            if (queryResult != null && queryResult.length() > 0) {
                JSONArray arr = new JSONArray(queryResult);
                if (arr.length() > 0) {
                    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
                    adapter.sort(new SthdComparator(this, (byte) 0));
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject jsObj = arr.getJSONObject(i);
                        StuSthdItem item = new StuSthdItem(this, (byte) 0);
                        item.setSortIndex(jsObj.getString("dm"));
                        item.setLabel(jsObj.getString("mc"));
                        societyOptions.add(item);
                    }
                }
            } else {
                StuSthdItem item = new StuSthdItem(this, (byte) 0);
                item.setSortIndex("Invalid");
                item.setLabel("无");
                societyOptions.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    /**
     * Clearing first means stale rows never stay visible. If either spinner has no value, the
     * method returns before a loader is created, so no query runs and the table stays empty.
     */
    final void reloadTable() {
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(Color.TRANSPARENT);
        StuSthdItem seasonItem = (StuSthdItem) yearSelector.getValue();
        StuSthdItem clubItem = (StuSthdItem) societySelector.getValue();
        if (seasonItem == null || clubItem == null) {
            return;
        }
        // Both fields are written before the dialog is shown because getResult reads them to build
        // the query.
        yearTerm = seasonItem.getSortIndex();
        societyCode = clubItem.getSortIndex();
        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }

    private String buildQueryResult() {
        String result = "";
        try {
            // A yearTerm of "20231" splits into year "2023" and term "1". A code shorter than four
            // characters, or a null yearTerm, throws here; the catch then returns the empty
            // string.
            ActivityQuery.setXn(yearTerm.substring(0, 4));
            ActivityQuery.setXqM(yearTerm.substring(4));
            ActivityQuery.setStdm(societyCode);
            result = ActivityQuery.queryActivities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public final void onComplete() {
        try {
            // An empty or non-array result throws JSONException, so no rows are added and the tip
            // is shown below.
            String result = loader.getResult().toString();
            JSONArray arr = new JSONArray(result);
            final boolean usedServerSide = arr.length() != 0;
            if (usedServerSide) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jObj = arr.getJSONObject(i);
                    // Each activity object gets its own builder with a fresh empty list and an
                    // SthdLoader wrapping that object, all given the same tableLayout.
                    final ArrayList data = new ArrayList();
                    new FilteredTableBuilder(this, tableLayout, new SthdLoader(this, jObj), null, data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The tip is shown whenever the table ended up with no children, whether the query
        // returned "[]" or failed.
        if (tableLayout.getChildCount() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final Object getResult() {
        // Runs the activity query built from the current yearTerm and societyCode.
        return buildQueryResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in LoginActivity's shared activity stack.
        LoginActivity.activityStack.add(this);
        this.setContentView(R.layout.new_wdjx_jiaocai);
        titleView.setText("社团活动");
        String dataJson = this.getIntent().getStringExtra("data");

        // Without a "data" extra only the tip is set up; tableLayout and the selectors stay unset,
        // so reloadTable is not called.
        if (dataJson == null) {
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            // Options must exist before the SpinnerViews are built, since each selector receives
            // its list at construction.
            loadOptions();
            //封装顶部下拉菜单
            LinearLayout topAreaLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
            //两个下拉选择框共用同一个回调实例
            SthdCallback callback = new SthdCallback(this);
            topAreaLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            yearSelector = new SpinnerView(this, yearTermOptions, 0, callback, "学年学期");
            societySelector = new SpinnerView(this, societyOptions, 0, callback, "社团");
            topAreaLayout.addView(yearSelector.getRootView(), topLayoutParams);
            topAreaLayout.addView(societySelector.getRootView(), topLayoutParams);
            // Starts the first load with the selectors' initial values.
            reloadTable();
        }
    }
}
