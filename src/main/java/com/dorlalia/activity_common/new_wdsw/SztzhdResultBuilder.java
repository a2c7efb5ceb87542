/*
 * Turns one JSON object into a single-row TripleListResult for GetSztzhdActivity. The constructor
 * stores the object, and load() copies seven fixed string fields, including start_time and
 * end_time, into one row. It pairs each key with a column label by position and returns keys,
 * labels, the row and the source object together. A missing field or a null object makes load()
 * return null.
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
final class SztzhdResultBuilder implements DataLoader {

    final GetSztzhdActivity activity;
    JSONArray jsonArray = null;
    JSONObject json = null;


    public SztzhdResultBuilder(GetSztzhdActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public TripleListResult load() {
        TripleListResult result = null;
        List<Map<String, String>> values = new ArrayList<Map<String, String>>();
        List<String> executeActivityKeys = new ArrayList<String>();
        executeActivityKeys.add("tzxmmc");
        executeActivityKeys.add("jtsx");
        executeActivityKeys.add("hdmc");
        executeActivityKeys.add("bmmc");
        executeActivityKeys.add("start_time");
        executeActivityKeys.add("end_time");
        executeActivityKeys.add("hddd");
        // Labels must stay in the same order and count as the keys, because label j describes key
        // j.
        List<String> executeActivityKeyDescp = new ArrayList<String>();
        executeActivityKeyDescp.add("素质拓展项目");
        executeActivityKeyDescp.add("具体事项");
        executeActivityKeyDescp.add("活动名称");
        executeActivityKeyDescp.add("承办部门");
        executeActivityKeyDescp.add("活动开始时间");
        executeActivityKeyDescp.add("活动结束时间");
        executeActivityKeyDescp.add("活动地点");
        try {
            JSONObject jsonObj = json;
            Map<String, String> value = new HashMap<String, String>();
            for (int j = 0; j < executeActivityKeys.size(); j++) {
                // Every value is read with getString, so a field absent from the object throws and
                // abandons the whole row.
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
