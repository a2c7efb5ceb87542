/*
 * Shows one student's grant records. onCreate reads xn, xq_m and yhxh from the intent and shows a
 * LoadingDialog. getResult fetches the records through ScholarshipRecordFetcher, and onComplete
 * adds one InfoHeaderTableBuilder block per JSON element, then shows or hides the empty tip.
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
import com.dorlalia.service.student.ScholarshipRecordFetcher;
import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 学生的助学金
 */
public class GetFdyZxjDetailActivity extends KingoActivity {
    private static String TAG = "GetFdyZxjDetailActivity";
    private String year = "";
    private String term = "";
    private String studentId = "";
    private TableLayout table;
    private LoadingDialog loader;
    private LinearLayout emptyTip;

    /**
     * Only year and studentId are passed to the fetcher's static setters; on failure the result
     * stays an empty string.
     */
    private String loadDetail() {
        String result = "";
        ScholarshipRecordFetcher.setYear(this.year);
        ScholarshipRecordFetcher.setLoginId(this.studentId);
        try {
            result = ScholarshipRecordFetcher.fetch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onComplete() {
        // Views are looked up here rather than in onCreate, so they are found again on each
        // completion.
        emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
        this.table = (TableLayout) this.findViewById(R.id.xTableLayout);
        // Clearing first keeps blocks from piling up if onComplete runs more than once.
        this.table.removeAllViews();
        this.table.setBackgroundColor(Color.TRANSPARENT);

        try {
            // An empty or invalid response throws JSONException, which is logged; the table is
            // then left empty and the tip appears.
            JSONArray json = new JSONArray(this.loader.getResult().toString());
            for (int i = 0; i < json.length(); i++) {
                // Each block gets an empty header map, so only the ZxjDetailTable content for that
                // element is shown.
                new InfoHeaderTableBuilder(this, table,
                        new ZxjDetailTable(this, json.getJSONObject(i)), new HashMap());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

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
        titleView.setText("助学金");

        Intent intent = getIntent();
        year = intent.getStringExtra("xn");
        term = intent.getStringExtra("xq_m");
        studentId = intent.getStringExtra("yhxh");

        this.loader = new LoadingDialog(this);
        this.loader.showLoadingDialog();
    }
}
