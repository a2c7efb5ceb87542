/*
 * Builds a multi-row TripleListResult from a JSON array for GetZsbxActivity. Each array element
 * becomes one row holding its zbmc and point strings, and the two keys are paired by position with
 * two column labels. A null or empty array gives a result with no rows rather than null. A missing
 * field in any element makes load() return null.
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

final class ZsbxPointsBuilder implements DataLoader {
    final GetZsbxActivity activity;
    JSONArray resultArray = null;
    JSONArray jsonArray = null;

    public ZsbxPointsBuilder(GetZsbxActivity activity, JSONArray jsonArray) {
        this.activity =activity;
        resultArray = null;
        this.jsonArray = null;
        this.jsonArray = jsonArray;
    }

    @Override
    public TripleListResult load() {
        TripleListResult result = null;
        List<Map<String, String>> values = new ArrayList<Map<String, String>>();
        List<String> lst_keys = new ArrayList<String>();
        lst_keys.add("zbmc");
        lst_keys.add("point");
        List<String> lst_descp = new ArrayList<String>();
        lst_descp.add("表现");
        lst_descp.add("分数");

        try {
            JSONArray jsonObj = jsonArray;
            // With this check, an absent or empty array produces an empty table instead of
            // throwing.
            if (jsonObj != null && jsonObj.length()!=0) {
                for (int i = 0; i < jsonObj.length(); i++) {
                    JSONObject object = jsonObj.getJSONObject(i);
                    Map<String, String> value = new HashMap<String, String>();
                    for (int j = 0; j < lst_keys.size(); j++) {
                        // getString throws when an element lacks either key, which abandons every
                        // row, including those already read.
                        value.put(lst_keys.get(j), object.getString(lst_keys.get(j)));
                    }
                    values.add(value);
                }
            }
            // The fourth argument is null, so this result carries no source JSON.
            result = new TripleListResult(lst_keys, lst_descp, values, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
