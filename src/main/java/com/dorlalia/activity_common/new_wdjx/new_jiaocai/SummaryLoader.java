/*
 * Builds a one-row summary from the activity's jsonData: six keys are read as strings, each with 元
 * appended, and paired by index with six label titles. Unlike the other loaders it keeps the lists
 * local instead of storing them on the activity, and it passes the parsed JSON object as the
 * fourth result argument.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 汇总表
 */
final class SummaryLoader implements DataLoader {
    final LqJiaoCaiduizhangActivity activity;
    JSONArray jsonArray;
    JSONObject jsonObject;

    public SummaryLoader(LqJiaoCaiduizhangActivity jiaocaiduizhangactivity) {
        activity = jiaocaiduizhangactivity;
        jsonArray = null;
        jsonObject = null;
    }

    @Override
    public TripleListResult load() {
        List rows = new ArrayList();
        ArrayList columnKeys = new ArrayList();
        columnKeys.add("sqyk");
        columnKeys.add("bqck");
        columnKeys.add("bqst");
        columnKeys.add("bqsk");
        columnKeys.add("bqtk");
        columnKeys.add("bqjy");
        ArrayList columnTitles = new ArrayList();
        columnTitles.add("上期余款：");
        columnTitles.add("本期出库：");
        columnTitles.add("本期收退：");
        columnTitles.add("本期收款：");
        columnTitles.add("本期退款：");
        columnTitles.add("本期结余：");
        TripleListResult result;
        try {
            JSONObject jsonObject = new JSONObject(activity.jsonData);
            Map row = new HashMap();
            for (int i = 0; i < columnKeys.size(); i++) {
                // Example: a sqyk value of 120.5 becomes the cell text 120.5元.
                row.put(columnKeys.get(i), jsonObject.getString((String) columnKeys.get(i)) + "元");
            }
            rows.add(row);
            return new TripleListResult(columnKeys, columnTitles, rows, jsonObject);

        } catch (Exception e) {
            // Malformed jsonData or any missing key prints the stack trace, and the method then
            // returns null.
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
