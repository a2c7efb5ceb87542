/*
 * Turns one JSON object into a single-row TripleListResult for GetZsbxActivity. The constructor
 * stores the object, and load() copies five fixed string fields into one row. It pairs each key
 * with a column label by position and returns keys, labels, the row and the source object
 * together. A missing field or a null object makes load() return null, and the exception is
 * printed.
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

final class ZsbxResultBuilder implements DataLoader {

    final GetZsbxActivity activity;
    JSONArray jsonArray = null;
    JSONObject json;

    public ZsbxResultBuilder(GetZsbxActivity activity, JSONObject json) {
        this.activity =activity;
        this.json = null;
        this.json = json;
    }

    @Override
    public TripleListResult load() {
        TripleListResult result = null;
        List<Map<String, String>> values = new ArrayList<Map<String, String>>();
        List<String> bedlist = new ArrayList<String>();
        bedlist.add("ssdj");
        bedlist.add("result");
        bedlist.add("basepoint");
        bedlist.add("addpoint");
        bedlist.add("subpoint");
        // Labels are added in step with the keys above, so label j belongs to key j; both lists
        // must change together.
        List<String> executeActivityKeyDescp = new ArrayList<String>();
        executeActivityKeyDescp.add("宿舍等级");
        executeActivityKeyDescp.add("成绩");
        executeActivityKeyDescp.add("基本分");
        executeActivityKeyDescp.add("加分");
        executeActivityKeyDescp.add("减分");

        try {
            JSONObject jsonObj = json;
            Map<String, String> value = new HashMap<String, String>();
            for (int j = 0; j < bedlist.size(); j++) {
                // getString throws for an absent key, so all five fields must be present before
                // any row is produced.
                value.put(bedlist.get(j), jsonObj.getString(bedlist.get(j)));
            }
            values.add(value);
            // The source object is passed along with the row.
            result = new TripleListResult(bedlist, executeActivityKeyDescp,
                    values, jsonObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
