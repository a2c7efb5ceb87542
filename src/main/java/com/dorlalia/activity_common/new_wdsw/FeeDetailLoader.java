/*
 * Builds the fee detail table. load() reads resultSet.list from the JSON given to the constructor
 * and turns each entry into a row map keyed by column key. It then wraps the column keys, the
 * column captions, the rows and the resultSet object in one TripleListResult. Any JSON error is
 * printed and load() then returns null, even if some rows were already read.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 缴费明细数据加载类
final class FeeDetailLoader implements DataLoader {
    JSONObject data;
    JSONArray jsonArray;
    final GetFdyJfxxDetailActivity activity;

    public FeeDetailLoader(GetFdyJfxxDetailActivity activity, JSONObject data) {
        this.activity = activity;
        this.jsonArray = null;
        this.data = null;
        this.data = data;
    }

    @Override
    public final TripleListResult load() {

        List rawData = null;
        rawData = new ArrayList();

        // Column keys and captions are paired by index, so both lists must keep the same order and
        // length.
        List headers = new ArrayList();
        headers.add("sfxmmc");
        headers.add("yjje");
        List headerNames = new ArrayList();
        headerNames.add("收费项目");
        headerNames.add("收费标准（元）");

        TripleListResult result = null;

        try {
            JSONObject resultSet = data.getJSONObject("resultSet");
            JSONArray jsonArray = resultSet.getJSONArray("list");
            if (jsonArray != null && jsonArray.length() != 0) {
                for (int j = 0; j < jsonArray.length(); j++) {
                    Object object = jsonArray.getJSONObject(j);
                    Map row = new HashMap();
                    // Each row holds one string per column key, so a list of 3 entries gives 3
                    // maps of 2 entries each.
                    for (int i = 0; i < headers.size(); i++) {
                        row.put(headers.get(i), ((JSONObject) object)
                                .getString(headers.get(i).toString()));
                    }
                    rawData.add(row);
                }
            }
            result = new TripleListResult(headers, headerNames, rawData,
                    resultSet);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
