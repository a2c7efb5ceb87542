/*
 * Flattens the given JSON object's "pjnr" array into table rows: for each entry, every element of
 * its "ejzb" array becomes one map holding the parent's "yjzb" value plus the element's "mc",
 * "pjdf", "cprs" and "avgdf" strings. The result carries the key list, the column titles in the
 * same positions, the rows and a null fourth element. A missing or empty "pjnr" gives headers with
 * no rows, and a JSON error part-way returns the rows built so far.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评教结果数据加载器
 */
final class PjczDataLoader implements DataLoader {
    
    final NetworkPJCZActivity activity;
    JSONArray jsonArray;
    JSONObject jsonObject;
    
    public PjczDataLoader(NetworkPJCZActivity activity, JSONObject data) {
        this.activity = activity;
        this.jsonArray = null;
        this.jsonObject = null;
        this.jsonObject = data;
    }
    
    @Override
    public TripleListResult load() {
        // Keys up to keyList.size() are read from the parent "pjnr" entry; keys after that index
        // are read from each "ejzb" element.
        List mapList = new ArrayList();
        List keyList = new ArrayList();
        keyList.add("yjzb");
        List allKeyList = new ArrayList();
        allKeyList.addAll(keyList);
        allKeyList.add("mc");
        allKeyList.add("pjdf");
        allKeyList.add("cprs");
        allKeyList.add("avgdf");
        // Titles line up by position with allKeyList, so adding a key needs a title at the same
        // index.
        List titleList = new ArrayList();
        titleList.add("一级指标");
        List allTitleList = new ArrayList();
        allTitleList.addAll(titleList);
        allTitleList.add("二级指标");
        allTitleList.add("评价得分");
        allTitleList.add("参评人数");
        allTitleList.add("平均得分");
        
        JSONArray pjnrArray;
        try {
            // A missing "pjnr" or a null data object is caught here and treated as an empty table
            // rather than an error.
            pjnrArray = jsonObject.getJSONArray("pjnr");
        } catch (Exception e) {
            e.printStackTrace();
            pjnrArray = null;
        }
        
        try {
            if (pjnrArray == null || pjnrArray.length() <= 0) {
                return new TripleListResult(allKeyList, allTitleList, mapList, null);
            }
            for (int i = 0; i < pjnrArray.length(); i++) {
                JSONObject pjnrObj = pjnrArray.getJSONObject(i);
                // A missing "ejzb" throws JSONException, which ends parsing and returns only the
                // rows already added.
                JSONArray ejzbArray = pjnrArray.getJSONObject(i).getJSONArray("ejzb");
                // keyList holds one key, so this loop runs once per entry.
                for (int j = 0; j < keyList.size(); j++) {
                    if (ejzbArray == null || ejzbArray.length() <= 0) {
                        continue;
                    }
                    for (int k = 0; k < ejzbArray.length(); k++) {
                        Map map = new HashMap();
                        // m runs from 1 to 4, copying the four child fields; the "yjzb" put
                        // repeats each pass with the same value. Example: two entries with 3 and 2
                        // "ejzb" elements give 5 rows.
                        for (int m = keyList.size(); m < allKeyList.size(); m++) {
                            map.put(keyList.get(j), pjnrObj.getString((String) keyList.get(j)));
                            map.put(allKeyList.get(m), ejzbArray.getJSONObject(k).getString((String) allKeyList.get(m)));
                        }
                        mapList.add(map);
                    }
                }
            }
            return new TripleListResult(allKeyList, allTitleList, mapList, null);
        } catch (JSONException e2) {
            e2.printStackTrace();
            return new TripleListResult(allKeyList, allTitleList, mapList, null);
        }
    }
}
