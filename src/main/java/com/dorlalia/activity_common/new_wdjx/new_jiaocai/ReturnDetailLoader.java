/*
 * Parses the activity's jsonData string, takes its bqstdetail array and turns each element into a
 * row map keyed by jcmc, cks and je, paired with three titles. It writes rows, columnKeys,
 * columnTitles and rowCount onto LqJiaoCaiduizhangActivity as it goes, so those fields change even
 * when load returns null.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收退详单
 */
final class ReturnDetailLoader implements DataLoader {
    final LqJiaoCaiduizhangActivity activity;

    public ReturnDetailLoader(LqJiaoCaiduizhangActivity jiaocaiduizhangactivity) {
        activity = jiaocaiduizhangactivity;
    }

    @Override
    public TripleListResult load() {
        // Reset on every call, so rows from an earlier load are dropped.
        activity.rows = new ArrayList();
        activity.columnKeys = new ArrayList();
        activity.columnKeys.add("jcmc");
        activity.columnKeys.add("cks");
        activity.columnKeys.add("je");
        activity.columnTitles = new ArrayList();
        activity.columnTitles.add("教材名称");
        activity.columnTitles.add("出库数");
        activity.columnTitles.add("金额");
        TripleListResult result = null;
        try {
            JSONObject jsonObject = new JSONObject(activity.jsonData);
            JSONArray jsonArray = jsonObject.getJSONArray("bqstdetail");
            String arrayText = jsonArray.toString();
            // rowCount is set before any row is built; if element 2 of 5 lacks je, rowCount stays
            // 5 while rows holds 2 maps.
            activity.rowCount = jsonArray.length();
            for (int i = 0; i < activity.rowCount; i++) {
                Map row = new HashMap();
                for (int j = 0; j < activity.columnKeys.size(); j++) {
                    // getString throws on a missing key, which stops parsing for that element and
                    // every later one.
                    row.put(activity.columnKeys.get(j), jsonArray.getJSONObject(i).getString(
                            (String) activity.columnKeys.get(j)));
                }
                activity.rows.add(row);
            }

            result = new TripleListResult(activity.columnKeys, activity.columnTitles, activity.rows, null);
            return result;
        } catch (Exception e) {
            String tag = LqJiaoCaiduizhangActivity.tag;
        } finally {
            // The finally block returns result, so any exception yields null because result is
            // still unset, and success yields the built table.
            return result;
        }
    }
}
