/*
 * Builds table data for a TeaTiaokeInfoActivity from a JSON object passed in at construction. load
 * writes the key list, header list, row list and row count straight onto the activity's fields,
 * then wraps those same lists in a TripleListResult. The activity and the returned result
 * therefore share the same list objects, and each load replaces them with fresh lists.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class TeaTiaokeDataLoader implements DataLoader {
    private JSONObject json;
    final TeaTiaokeInfoActivity activity;

    public TeaTiaokeDataLoader(TeaTiaokeInfoActivity activity, JSONObject json1) {
        this.activity = activity;
        json = json1;
    }

    @Override
    public final TripleListResult load() {
        // Reset on every call, so rows from an earlier load never mix with new ones.
        activity.rows = new ArrayList<>();
        activity.keys = new ArrayList<>();
        activity.keys.add("tkxm");
        activity.keys.add("tkq");
        activity.keys.add("tkh");
        activity.headers = new ArrayList<>();
        activity.headers.add("\u8c03\u8bfe\u9879\u76ee");
        activity.headers.add("\u8c03\u8bfe\u524d");
        activity.headers.add("\u8c03\u8bfe\u540e");
        TripleListResult result = null;
        try {
            // Each element of the tknr array becomes one row map holding the string value of tkxm,
            // tkq and tkh. A missing array or a missing key throws, so result stays null.
            JSONArray array = json.getJSONArray("tknr");
            activity.rowCount = array.length();
            for (int i = 0; i < activity.rowCount; i++) {
                Map<String, Object> m = new HashMap<String, Object>();
                for (int j = 0; j < activity.keys.size(); j++) {

                    m.put((String) activity.keys.get(j), array.getJSONObject(i).getString((String) activity.keys.get(j)));
                }
                activity.rows.add(m);
            }
            result = new TripleListResult(activity.keys, activity.headers, activity.rows, null);
        } catch (Exception e) {
        } finally {
            // Returning from finally makes load give null on any parsing failure instead of
            // throwing. Rows parsed before the failure remain on activity.rows.
            return result;
        }
    }

}
