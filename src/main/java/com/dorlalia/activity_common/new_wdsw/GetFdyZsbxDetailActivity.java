/*
 * Shows one student's dormitory records for a term as tables. onCreate copies the xn, xq_m and
 * yhxh extras into year, term and studentId, then opens a LoadingDialog. getResult returns
 * loadDetail's two-element list: the getDormScore response at index 0 and the getHygieneScore
 * response at index 1. onComplete rebuilds the table from both arrays and shows the empty tip when
 * the table ends up with no rows.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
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
 * 获取住室表现
 */
public class GetFdyZsbxDetailActivity extends KingoActivity {
    private static String TAG = "GetFdyZsbxDetailActivity";
    private String year = "";
    private String term = "";
    /**
     * User id from the yhxh extra, passed to DormScoreService as the login id.
     */
    private String studentId = "";
    private TableLayout table;
    private LoadingDialog loader;
    private LinearLayout emptyTip;

    /**
     * Makes both service calls in order and always returns exactly two strings, so onComplete can
     * read index 0 and 1 without a size check. A failing call is replaced by "[]" so the other
     * result can still be shown.
     */
    private List loadDetail() {
        List result = new ArrayList();
        String data = "";

        DormScoreService.setYear(this.year);
        DormScoreService.setTerm(this.term);
        DormScoreService.setLoginId(this.studentId);

        try {
            data = DormScoreService.getDormScore();
            result.add(data);
        } catch (Exception e1) {
            e1.printStackTrace();
            result.add("[]");
        }

        // The parameters are set again before the second call so it also runs with this screen's
        // year, term and id.
        DormScoreService.setYear(this.year);
        DormScoreService.setTerm(this.term);
        DormScoreService.setLoginId(this.studentId);

        try {
            data = DormScoreService.getHygieneScore();
            result.add(data);
        } catch (Exception e1) {
            e1.printStackTrace();
            result.add("[]");
        }

        return result;
    }

    @Override
    public final void onComplete() {

        findViewById(R.id.jiaocai_topArea);
        emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
        this.table = (TableLayout) this.findViewById(R.id.xTableLayout);
        // Earlier rows are removed so the child count checked at the end reflects only this
        // result.
        this.table.removeAllViews();
        this.table.setBackgroundColor(Color.TRANSPARENT);

        try {
            List result = (ArrayList) this.loader.getResult();

            String r1 = (String) result.get(0);
            JSONArray json1 = new JSONArray(r1);

            // Each object of the first array gets its own table section, built with an empty
            // header map.
            if ((json1.length() != 0)) {
                for (int i = 0; i < json1.length(); i++) {
                    JSONObject object = json1.getJSONObject(i);
                    Map headers = new HashMap();

                    InfoHeaderTableBuilder builder = new InfoHeaderTableBuilder(
                            this, table, new ZsbxDetailObjectTable(this, object),
                            headers);
                }
            }

            String r2 = (String) result.get(1);
            JSONArray json2 = new JSONArray(r2);
            // The whole second array becomes one section under the single header 加/减分详情.
            Map headers = new HashMap();
            headers.put("加/减分详情", "");

            InfoHeaderTableBuilder builder = new InfoHeaderTableBuilder(this,
                    table, new ZsbxDetailArrayTable(this, json2), headers);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The tip depends only on whether any row views ended up in the table, not on the array
        // lengths.
        if (this.table.getChildCount() == 0) {
            emptyTip.setVisibility(View.VISIBLE);
        } else {
            emptyTip.setVisibility(View.GONE);
        }

    }

    @Override
    public final Object getResult() {
        return loadDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_wdjx_jiaocai_noboader);
        titleView.setText("住宿表现");

        Intent intent = getIntent();
        year = intent.getStringExtra("xn");
        term = intent.getStringExtra("xq_m");
        studentId = intent.getStringExtra("yhxh");

        // The table is filled only later, in onComplete, once the loader has a result.
        this.loader = new LoadingDialog(this);
        this.loader.showLoadingDialog();
    }

}
