/*
 * Shows one student's score details for a course as a table. onCreate opens a loading dialog;
 * getResult runs GradeQuery with the year, term, student and course from the intent, and
 * onComplete builds one FilteredTableBuilder per element of the returned JSON array, showing the
 * tip when the table stays empty.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.view.View;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.service.evaluation.GradeQuery;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeaGetStuScoreDetailActivity extends KingoActivity {
    private LoadingDialog dataLoader;
    private String jsonText = "";
    private static String logTag = "TeaGetStuScoreDetailActivity";
    private LinearLayout tipLayout;
    private TableLayout scoreTable;
    List headerItems, rowItems, extraItems;

    /**
     * Sets GradeQuery's static parameters from the extras "xn", "xq_m", "yhxh" and "kcdm" before
     * query reads them. An IOException yields "", which fails JSON parsing in onComplete and leads
     * to the tip.
     */
    private String buildRequestParams() {
        String szResult = "";
        try {
            GradeQuery.setAcademicYear(getIntent().getStringExtra("xn"));
            GradeQuery.setTerm(getIntent().getStringExtra("xq_m"));
            GradeQuery.setUserId(getIntent().getStringExtra("yhxh"));
            GradeQuery.setCourseCode(getIntent().getStringExtra("kcdm"));
            szResult = GradeQuery.query();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return szResult;
    }

    @Override
    public final void onComplete() {
        jsonText = dataLoader.getResult().toString();
        // // Setup view
        LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
        scoreTable = (TableLayout) findViewById(R.id.xTableLayout);
        // Cleared first so the emptiness check below reflects only this result.
        scoreTable.removeAllViews();
        scoreTable.setBackgroundColor(Color.TRANSPARENT);

        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonText);
            if (jsonArray.length() != 0 & true) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    ArrayList listItems = new ArrayList();
                    // Only the constructor's effect on scoreTable matters here; the builder is not
                    // kept.
                    FilteredTableBuilder tableBuilder = new FilteredTableBuilder(
                            this, scoreTable, new TeaGetStuScoreDetailLoader(
                                    this, jsonObj), null, listItems);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty array, an unparsable response or a builder that adds nothing all leave no
        // children, so the tip shows.
        if (scoreTable.getChildCount() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final Object getResult() {
        return buildRequestParams();
    }

    /**
     * The query is not run here; the loading dialog drives getResult, and the table is filled only
     * in onComplete.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_wdjx_jiaocai_noboader);
        titleView.setText("成绩详情");
        dataLoader = new LoadingDialog(this);
        dataLoader.showLoadingDialog();
    }
}
