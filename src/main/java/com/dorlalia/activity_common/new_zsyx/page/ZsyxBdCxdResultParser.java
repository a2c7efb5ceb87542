/*
 * Turns a JSON reply into table data for ZsyxBdCxdActivity: load reads the resultSet array, copies
 * five fixed fields of each row into a map with trimmed values, and wraps the rows together with
 * their keys and column titles in a TripleListResult.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

/**
 * Data loader for ZsyxBdCxdActivity
 */
final class ZsyxBdCxdResultParser implements DataLoader {
    final ZsyxBdCxdActivity activity;
    JSONArray resultArray = null;
    JSONObject resultObject = null;

    public ZsyxBdCxdResultParser(ZsyxBdCxdActivity ctx, JSONObject json) {
        this.activity = ctx;
        this.resultObject = json;
    }

    @Override
    public TripleListResult load() {
        ArrayList<Map<String, String>> listviewcontent = new ArrayList<Map<String, String>>();
        // Keys and titles are parallel lists: the title at index i labels the column whose field
        // is key i, so both lists must change together.
        List<String> listKey = new ArrayList<String>();
        listKey.add("xmmc");
        listKey.add("sfbz");
        listKey.add("ssje");
        listKey.add("dkje");
        listKey.add("qfje");
        List<String> listTitle = new ArrayList<String>();
        listTitle.add("收费项目");
        listTitle.add("应交金额");
        listTitle.add("实交金额");
        listTitle.add("贷款冲抵");
        listTitle.add("欠费金额");

        JSONArray array = null;
        TripleListResult tableResult = null;
        try {
            array = resultObject.getJSONArray("resultSet");
            // An empty resultSet skips the loop and still gives a result with headers and no rows.
            if (array != null & array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    for (int j = 0; j < listKey.size(); j++) {
                        // getString throws if a row lacks any of the five keys, and the catch
                        // below then makes the whole load return null rather than a partial table.
                        map.put(listKey.get(j),
                                obj.getString(listKey.get(j)).trim());
                    }
                    listviewcontent.add(map);
                }
            }
            tableResult = new TripleListResult(listKey, listTitle, listviewcontent, null);
            return tableResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means failure: a missing resultSet, a bad row or any other exception in the block
        // above.
        return null;
    }

}
