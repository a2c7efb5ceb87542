/*
 * Produces a one-row table for GetFdyZxjDetailActivity from a single JSON object. load reads zxjmc
 * and je into a row map and returns it in a TripleListResult with the keys, the titles and the
 * source object.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class ZxjDetailTable implements DataLoader {
    JSONObject jsonObject = null;
    final GetFdyZxjDetailActivity detailActivity;
    JSONArray array = null;

    public ZxjDetailTable(GetFdyZxjDetailActivity detailActivity, JSONObject jsonObject2) {
        this.detailActivity = detailActivity;
        jsonObject = jsonObject2;
    }


    @Override
    public TripleListResult load() {
        List<Map<String, String>> tableData = new ArrayList<Map<String, String>>();
        // headerKey and bodyHeaders are parallel: each key is read from the JSON object and used
        // as the row-map key, and the title at the same index labels its column.
        List<String> headerKey = new ArrayList<String>();
        headerKey.add("zxjmc");
        headerKey.add("je");

        List<String> bodyHeaders = new ArrayList<String>();
        bodyHeaders.add("助学金");
        bodyHeaders.add("金额(元)");

        TripleListResult result = null;
        try {
            // Add row to table data
            JSONObject jsonObject2 = jsonObject;
            Map<String, String> rowData = new HashMap<String, String>();
            for (int i = 0; i < headerKey.size(); i++) {
                // Example: an object holding zxjmc and je gives one row with those two strings; a
                // missing field makes getString throw.
                rowData.put(headerKey.get(i), jsonObject2.getString(headerKey.get(i)));
            }
            tableData.add(rowData);

            // 要返回的TripleListResult
            result = new TripleListResult(headerKey, bodyHeaders, tableData, jsonObject2);
        } catch (Exception e) {
            // After an exception, load returns null instead of a table.
            e.printStackTrace();
        }
        return result;
    }
}
