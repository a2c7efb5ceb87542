/*
 * Shows retake courses from the first string of the "data" intent extra. loadCourses adds one
 * InfoHeaderTableBuilder block per "cxkc" record, using the record's "xnxq" value as its label,
 * and shows the tip layout when the table ends up empty.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 重修课程
public class StuChongxiuKechenActivity extends KingoActivity {
    private static String logTag = "StuChongxiuKechenActivity";
    private LinearLayout tipLayout;
    private TableLayout tableLayout;
    private String jsonData;
    private String defaultText = "";


    /**
     * Clears the table and rebuilds it. A JSONException, such as a missing key, stops the loop and
     * keeps the blocks already added.
     */
    private void loadCourses() {

        // 界面重置
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(0);


        try {
            JSONObject obj = new JSONObject(jsonData);
            JSONArray array = obj.getJSONArray("cxkc");


            // 判断"array != null && array.length() > 0"
            Boolean valid = array != null;
            // valid stays true only for a non-empty array; getJSONArray throws instead of
            // returning null when "cxkc" is absent.
            valid &= (array.length() == 0 ?!true : true);
            if (valid) {

                for (int i = 0; i < array.length(); i++) {
                    JSONObject recordJson = array.getJSONObject(i);
                    Map labels = new HashMap();
                    // The label map holds the "xnxq" value as its key with empty text as its
                    // value.
                    labels.put(recordJson.getString("xnxq"), "");

                    StuChongxiuKechenLoader loader = new StuChongxiuKechenLoader(this, recordJson);
                    new InfoHeaderTableBuilder(this, tableLayout, loader, labels);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 表格为空时显示提示
        if (tableLayout.getChildCount() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("\u91cd\u4fee\u67e5\u8be2");
        setContentView(R.layout.new_wdjx_jiaocai_noboader);

        // With no data, only the tip is looked up and shown; tableLayout stays unset.
        if (getIntent().getStringArrayListExtra("data") == null || getIntent().getStringArrayListExtra("data").size() == 0) {
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
            return;
        }

        jsonData = (String) getIntent().getStringArrayListExtra("data").get(0);
        String msg = "data" + jsonData;
        // Both views must be found before loadCourses uses them.
        tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
        findViewById(R.id.jiaocai_topArea);
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
        loadCourses();


    }


}
