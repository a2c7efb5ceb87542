/*
 * Shows academic progress records from the first string of the "data" intent extra. onCreate reads
 * that string through readJsonData, adds one InfoHeaderTableBuilder block per "xyjz" record with a
 * fixed label key and the record's "zxnjzy" value, and shows the tip layout when the table is
 * empty.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StuXueyeJinzhanActivity  extends KingoActivity {

    List firstList, thirdList; List<String> secondList;

    private TableLayout tableLayout;
    private LinearLayout tipLayout;
    private int pageIndex = 0;

    private String jsonStr = "";                // 封装数据

    private static String logTag = "StuXueyeJinzhanActivity";
    private List itemList = new ArrayList();



    /**
     * Returns the first "data" element unchanged. The parse here only prints a stack trace for bad
     * JSON, and its array is not used. onCreate calls this only after checking that the extra is
     * non-empty.
     */
    private String readJsonData(){
        List maplist = getIntent().getStringArrayListExtra("data");
        String ret = (String) maplist.get(0);

        String msg = "jsonStr" + ret;

        try {
            JSONObject obj = new JSONObject(ret);
            JSONArray array = obj.getJSONArray("xyjz");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return ret;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_wdjx_jiaocai_noboader);

        titleView.setText("\u5b66\u4e1a\u8fdb\u5c55");

        // No data extra means only the tip is shown.
        if (getIntent().getStringArrayListExtra("data") == null || getIntent().getStringArrayListExtra("data").size() == 0) {
            // 空数据处理
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
            return;
        }


        // 读取json数据
        jsonStr = readJsonData();


        // 渲染主体表格
        findViewById(R.id.jiaocai_topArea);
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

        tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
        // Clears old rows and the background before rebuilding.
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(0);

        try {
            JSONObject jsonArray = new JSONObject(jsonStr);

            JSONArray array = jsonArray.getJSONArray("xyjz");

            // 判断array
            Boolean valid = array != null;
            // valid is true only when "xyjz" has at least one record; a missing key throws and
            // skips the table build.
            valid &= (array.length() != 0 ? true : false);


            // 判断array != null && array.length() > 0
            if (valid) {

                for (int i = 0; i < array.length(); i++) {

                    JSONObject recordJson = array.getJSONObject(i);


                    Map labels = new HashMap();
                    // A record without "zxnjzy" throws, which ends the loop with the earlier
                    // blocks kept.
                    labels.put("\u5b66\u4e1a\u8fdb\u5c55:", recordJson.getString("zxnjzy"));


                    // 创建Loader
                    StuXueyeJinzhanLoader loader = new StuXueyeJinzhanLoader(this, recordJson);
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
}
