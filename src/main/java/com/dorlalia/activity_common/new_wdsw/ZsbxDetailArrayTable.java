/*
 * Builds table data for GetFdyZsbxDetailActivity from a JSON array passed in at construction. load
 * copies the zbmc and point fields of each element into a row map and returns the rows in a
 * TripleListResult with the column keys and titles, and no extra object.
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

final class ZsbxDetailArrayTable implements DataLoader {
    JSONArray array = null;
    final GetFdyZsbxDetailActivity detailActivity;
    JSONArray cachedArray = null;

    public ZsbxDetailArrayTable(GetFdyZsbxDetailActivity detailActivity2, JSONArray array2) {
        this.detailActivity = detailActivity2;
        array = array2;
    }


    @Override
    public TripleListResult load() {
        List<Map<String, String>> tableData = new ArrayList<Map<String, String>>();
        // headerKey and bodyHeaders are parallel: each key is both the JSON field that is read and
        // the row-map key, and the title at the same index labels that column.
        List<String> headerKey = new ArrayList<String>();
        headerKey.add("zbmc");
        headerKey.add("point");

        List<String> bodyHeaders = new ArrayList<String>();
        bodyHeaders.add("表现");
        bodyHeaders.add("分数");

        TripleListResult result = null;
        try {
            // Add row(s) to table data
            if (array != null && array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Map<String, String> rowData = new HashMap<String, String>();
                    for (int j = 0; j < headerKey.size(); j++) {
                        // Example: an array of three objects gives three maps, each holding zbmc
                        // and point as strings; getString throws if either field is missing.
                        rowData.put(headerKey.get(j), object.getString(headerKey.get(j)));
                    }
                    tableData.add(rowData);
                }
            }

            // 要返回的TripleListResult
            result = new TripleListResult(headerKey, bodyHeaders, tableData, null);
        } catch (Exception e) {
            // After an exception, load returns null and the rows already copied are dropped.
            e.printStackTrace();
        }
        return result;
    }
}
