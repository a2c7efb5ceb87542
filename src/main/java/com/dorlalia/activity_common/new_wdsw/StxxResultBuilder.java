/*
 * Turns one JSON object into a single-row TripleListResult for GetStxxActivity's table. The
 * constructor stores the object, and load() reads seven fixed string fields from it into one row.
 * It pairs each key with a column label by list position, then wraps keys, labels, the row and the
 * source object together. If a field is missing or no object was given, load() returns null
 * instead of a result.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import org.json.JSONArray;
import org.json.JSONObject;

//将JSON数据转换为TripleListResult
final class StxxResultBuilder implements DataLoader {

    final GetStxxActivity activity;
    JSONArray jsonArray = null;
    JSONObject json = null;

    public StxxResultBuilder(GetStxxActivity getStxxActivity, JSONObject json) {
        this.activity = getStxxActivity;
        this.json = json;
    }

    @Override
    public TripleListResult load() {
        TripleListResult result = null;
        List<Map<String, String>> values = new ArrayList<Map<String, String>>();
        List<String> executeActivityKeys = new ArrayList<String>();
        executeActivityKeys.add("stmc");
        executeActivityKeys.add("bmmc");
        executeActivityKeys.add("fqr");
        executeActivityKeys.add("clsj");
        executeActivityKeys.add("stxz");
        executeActivityKeys.add("stjb");
        executeActivityKeys.add("stgm");
        // Labels are added in the same order as the keys above, so label j belongs to key j;
        // adding or removing a column means changing both lists at the same position.
        List<String> executeActivityKeyDescp = new ArrayList<String>();
        executeActivityKeyDescp.add("社团名称");
        executeActivityKeyDescp.add("主管部门");
        executeActivityKeyDescp.add("发起人");
        executeActivityKeyDescp.add("成立时间");
        executeActivityKeyDescp.add("社团性质");
        executeActivityKeyDescp.add("社团级别");
        executeActivityKeyDescp.add("社团规模");
        try {
            JSONObject jsonObj = json;
            Map<String, String> value = new HashMap<String, String>();
            for (int j = 0; j < executeActivityKeys.size(); j++) {
                // org.json getString throws when a key is absent, and a null json throws here too;
                // either case skips building the result.
                value.put(executeActivityKeys.get(j),
                        jsonObj.getString(executeActivityKeys.get(j)));
            }
            values.add(value);
            result = new TripleListResult(executeActivityKeys,
                    executeActivityKeyDescp, values, jsonObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
