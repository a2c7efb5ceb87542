/*
 * Turns the activity's dataJson string into a TripleListResult for the schedule table. load parses
 * the string with ScheduleAdjustList.parseJson and reads its data array. It then makes one map per
 * array element, holding the string value for every key in keysK. The result pairs keysK with the
 * labels in keysD, which has the same count of 13, plus the parsed response object.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;
import com.dorlalia.service.evaluation.ScheduleAdjustList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TiaoKeDataLoader implements DataLoader {
    /**
     * Kept as fields and reassigned by each load, so both hold the last parsed values between
     * calls.
     */
    JSONObject response;

    JSONArray dataArray;
    final TiaoKeActivity activity;

    public TiaoKeDataLoader(TiaoKeActivity activity) {
        this.activity = activity;
        this.dataArray = null;
        this.response = null;
    }

    @Override
    public final TripleListResult load() {
        TripleListResult result = null;
        List<Map<String, Object>> rows = new ArrayList<>();

        // Keys read from each element of data. The label at the same index in keysD is the column
        // header paired with each key.
        ArrayList keysK = new ArrayList();
        keysK.add("kcmc");
        keysK.add("skbh");
        keysK.add("sksj");
        keysK.add("skdd");
        keysK.add("skbj");
        keysK.add("zc");
        keysK.add("jcz");
        keysK.add("jc");
        keysK.add("jcxx");
        keysK.add("jsxm");
        keysK.add("jsdm");
        keysK.add("skdddm");
        keysK.add("jsdm");

        ArrayList keysD = new ArrayList();
        keysD.add("\u8bfe\u7a0b");
        keysD.add("\u73ed\u53f7");
        keysD.add("\u65f6\u95f4");
        keysD.add("\u5730\u70b9");
        keysD.add("\u4e0a\u673a\u5b66\u65f6");
        keysD.add("\u5176\u4ed6\u5b66\u65f6");
        keysD.add("\u5468\u5b66\u65f6");
        keysD.add("\u5468\u6570");
        keysD.add("\u5355\u53cc\u5468");
        keysD.add("\u4e0a\u8bfe\u65b9\u5f0f");
        keysD.add("\u4e0a\u8bfe\u73ed\u7ea7");
        keysD.add("\u4e0a\u8bfe\u65b9\u5f0f");
        keysD.add("\u4e0a\u8bfe\u73ed\u7ea7");

        try {
            // A parse failure or a missing data array is printed rather than thrown, and the
            // loader falls through to the null check.
            response = ScheduleAdjustList.parseJson(activity.dataJson);
            dataArray = response.getJSONArray("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a first call where parsing failed, dataArray is still null from the constructor, and
        // load returns null.
        if (dataArray != null) {
            try {
                int rowCount = dataArray.length();
                for (int i = 0; i < rowCount; i++) {
                    Map<String, Object> m = new HashMap<>();
                    for (int j = 0; j < keysK.size(); j++) {
                        // getString throws if an element lacks any one key. That abandons the
                        // whole result through the catch below, not just that row.
                        m.put((String) keysK.get(j), this.dataArray.getJSONObject(i).getString((String) keysK.get(j)));
                    }
                    rows.add(m);
                }
                result = new TripleListResult(keysK, keysD, rows, response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Null means no table data, either from a failed parse or from an element missing a key.
        return result;
    }

}
