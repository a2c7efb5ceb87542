/*
 * Shows the workflow transfer history passed in the "data" extra as a table, or a no-data tip when
 * there is nothing to show. Non-empty data is handed to TableFormScheduleNoSortView, which fills
 * the table using an LzlsDataProvider built from this activity.
 */
package com.dorlalia.activity_common.office;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TableFormScheduleNoSortView;

import java.util.List;

/**
 * 待办工作流程流转历史Activity
 */
public class GetDbgzLzlsActivity extends KingoActivity {
    private static String TAG = "GetScheduleActivity";

    List keys;
    List rows;
    List titles;

    int index = 0;

    String data = "";

    private TableLayout tableLayout;
    private LinearLayout tipLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_wdjx_jiaocai_noboader);
        titleView.setText("待办工作流转历史");

        // A missing extra, or one that is exactly "[]" after trimming, shows the tip and gives the
        // table a transparent background.
        if (getIntent().getStringExtra("data") != null && !getIntent().getStringExtra("data").trim().equals("[]")) {
            data = getIntent().getStringExtra("data");
            data = data;
            tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tableLayout.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
            // Blank text shows the tip but keeps the gray table background set just above.
            if (data.trim().equals("")) {
                // 设置无数据提示
                tipLayout.setVisibility(View.VISIBLE);
            } else {
                // 构建流转历史表格
                tipLayout.setVisibility(View.GONE);

                new TableFormScheduleNoSortView(GetDbgzLzlsActivity.this, tableLayout,
                        new LzlsDataProvider(GetDbgzLzlsActivity.this));
            }
        } else {
            // 设置无数据提示
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
            tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
            tableLayout.setBackgroundResource(android.R.color.transparent);
        }
    }
}
