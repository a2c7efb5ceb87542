/*
 * Shows dormitory score and hygiene data for an academic year and term chosen from a spinner.
 * onCreate builds options from the intent's "data" JSON, mounts the spinner and calls reloadTable.
 * For a real choice, reloadTable clears the table, stores the year-term code and opens a
 * LoadingDialog. getResult returns a list of up to two strings from DormScoreService: the score
 * JSON first, then the points JSON. onComplete renders both into the same table.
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
import com.dorlalia.service.student.DormScoreService;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 住宿表现
 */
public class GetZsbxActivity extends KingoActivity {
    static String TAG = "GetZsbxActivity";
    private LoadingDialog loader;
    private LinearLayout tipLayout;
    private TableLayout tableLayout;
    private SpinnerView yearSelector;
    private List yearTermOptions = new ArrayList();
    /**
     * Combined year-term code set by reloadTable; loadScores needs it to have at least four
     * characters.
     */
    private String yearTerm = "";

    /**
     * "dm" becomes the sort key and "mc" the label. An empty array adds one "Invalid" entry
     * labelled "无", and a missing field ends the loop with earlier entries kept.
     */
    private void loadOptions(String dataJson) {
        try {
            JSONArray arr = new JSONArray(dataJson);
            if (arr.length() > 0) {
                ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
                adapter.sort(new ZsbxItemComparator(this, (byte) 0));
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsObj = arr.getJSONObject(i);
                    ZsbxItem item = new ZsbxItem(this, (byte) 0);
                    item.setSortKey(jsObj.getString("dm"));
                    item.setLabel(jsObj.getString("mc"));
                    yearTermOptions.add(item);
                }
            } else {
                ZsbxItem item = new ZsbxItem(this, (byte) 0);
                item.setSortKey("Invalid");
                item.setLabel("无");
                yearTermOptions.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears rows and background first; the null or "Invalid" case only shows the tip.
     */
    final void reloadTable() {
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(Color.TRANSPARENT);
        ZsbxItem item = (ZsbxItem) yearSelector.getValue();
        if (item == null || "Invalid".equals(item.getSortKey())) {
            tipLayout.setVisibility(View.VISIBLE);
            return;
        }
        yearTerm = item.getSortKey();
        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }

    /**
     * The year-term split runs before the try, so a code under four characters throws out of this
     * method; "20231" sets year "2023" and term "1". If getDormScore throws, the list stays empty;
     * if only getHygieneScore throws, the list holds one string.
     */
    private List loadScores() {
        List result = new ArrayList();
        DormScoreService.setYear(yearTerm.substring(0, 4));
        DormScoreService.setTerm(yearTerm.substring(4));
        DormScoreService.setLoginId(UserSession.getLoginId());
        try {
            result.add(DormScoreService.getDormScore());
            result.add(DormScoreService.getHygieneScore());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final Object getResult() {
        return loadScores();
    }

    /**
     * Index 0 gives one section per score object, and index 1 gives a single section headed
     * "加/减分详情" with an empty value. A one-element list makes get(1) throw, but by then the score
     * sections are already added. They remain, and the tip check still runs.
     */
    @Override
    public final void onComplete() {
        try {
            List result = (List) loader.getResult();
            JSONArray scores = new JSONArray((String) result.get(0));
            for (int i = 0; i < scores.length(); i++) {
                new InfoHeaderTableBuilder(this, tableLayout,
                        new ZsbxResultBuilder(this, scores.getJSONObject(i)), new HashMap());
            }
            JSONArray points = new JSONArray((String) result.get(1));
            Map headers = new HashMap();
            headers.put("加/减分详情", "");
            new InfoHeaderTableBuilder(this, tableLayout, new ZsbxPointsBuilder(this, points), headers);
        } catch (Exception e) {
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
        titleView.setText("住宿表现");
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
        yearSelector = new SpinnerView(this, yearTermOptions, 0, new ZsbxLoadCallback(this), "学年学期");
        topAreaLayout.addView(yearSelector.getRootView(), topLayoutParams);
        reloadTable();
    }
}
