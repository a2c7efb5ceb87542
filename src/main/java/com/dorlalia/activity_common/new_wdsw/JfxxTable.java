/*
 * Turns a JSON response into table data for a GetJfxxActivity. load reads the array at
 * resultSet.list, copies two fields from each entry into a row map, and returns the rows in a
 * TripleListResult together with the column keys, the column titles and the resultSet object.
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

final class JfxxTable implements DataLoader {
    JSONObject json = null;
    final GetJfxxActivity activity;
    JSONArray array = null;

    public JfxxTable(GetJfxxActivity activity, JSONObject json2) {
        this.activity = activity;
        json = json2;
    }


    @Override
    public TripleListResult load() {
        List<Map<String, String>> tableData = new ArrayList<Map<String, String>>();
        // headerKey and bodyHeaders are parallel lists: index j of headerKey is both the JSON
        // field that is read and the map key, and bodyHeaders at j is that column's title.
        List<String> headerKey = new ArrayList<String>();
        headerKey.add("sfxmmc");
        headerKey.add("yjje");

        List<String> bodyHeaders = new ArrayList<String>();
        bodyHeaders.add("收费项目");
        bodyHeaders.add("收费标准（元）");

        TripleListResult result = null;
        try {
            // Add row(s) to table data
            JSONObject resultSet = null;
            resultSet = json.getJSONObject("resultSet");
            JSONArray array = resultSet.getJSONArray("list");
            // An empty list leaves tableData empty, and the result is still built, with zero rows.
            if (array != null & array.length() != 0) {
                // Example: a list of two entries gives two maps, each holding exactly sfxmmc and
                // yjje as strings.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Map<String, String> rowData = new HashMap<String, String>();
                    for (int j = 0; j < headerKey.size(); j++) {
                        // getString throws if an entry lacks either field, which stops the whole
                        // load.
                        rowData.put(headerKey.get(j), object.getString(headerKey.get(j)));
                    }
                    tableData.add(rowData);
                }
            }

            // 要返回的TripleListResult
            result = new TripleListResult(headerKey, bodyHeaders, tableData, resultSet);
        } catch (Exception e) {
            // Any JSON error, such as a missing resultSet, ends up here, and load then returns
            // null instead of a partial table.
            e.printStackTrace();
        }
        return result;
    }
}
