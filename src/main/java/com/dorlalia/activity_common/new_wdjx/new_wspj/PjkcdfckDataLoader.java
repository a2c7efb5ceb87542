/*
 * Parses activity.responseData as JSON, takes the first "pjjg" entry's "pjnr" array and flattens
 * it into rows: each "ejzb" element yields a map with the parent's "yjzb" plus its own "mc", "sm"
 * and "pjdf" strings. The result carries the key list, the matching titles, the rows and the
 * parsed root object. Any parse or lookup failure returns null instead of a partial table.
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
 * 评教课程得分查看数据加载器
 */
final class PjkcdfckDataLoader implements DataLoader {
    
    final NetworkPJKCDFCK activity;
    JSONArray jsonArray;
    JSONObject jsonObject;
    
    public PjkcdfckDataLoader(NetworkPJKCDFCK activity) {
        this.activity = activity;
        this.jsonArray = null;
        this.jsonObject = null;
    }
    
    @Override
    public TripleListResult load() {
        List mapList = new ArrayList();
        List keyList = new ArrayList();
        keyList.add("yjzb");
        List allKeyList = new ArrayList();
        allKeyList.addAll(keyList);
        allKeyList.add("mc");
        allKeyList.add("sm");
        allKeyList.add("pjdf");
        List titleList = new ArrayList();
        titleList.add("一级指标");
        List allTitleList = new ArrayList();
        allTitleList.addAll(titleList);
        allTitleList.add("二级指标");
        allTitleList.add("评价标准");
        allTitleList.add("评分");
        
        JSONArray jsonArr;
        try {
            // Parsing stores the root and "pjjg" in the fields as a side effect; the root is
            // handed back as the result's fourth element.
            jsonObject = new JSONObject(activity.responseData);
            jsonArray = jsonObject.getJSONArray("pjjg");
            // An unparseable response, a missing or empty "pjjg", or a missing "pjnr" throws here
            // and leads to a null result.
            jsonArr = jsonArray.getJSONObject(0).getJSONArray("pjnr");
        } catch (Exception e) {
            e.printStackTrace();
            jsonArr = null;
        }
        
        if (jsonArr == null) {
            return null;
        }
        
        try {
            int length = jsonArr.length();
            for (int i = 0; i < length; i++) {
                JSONObject pjnrObj = jsonArr.getJSONObject(i);
                JSONArray ejzbArray = jsonArr.getJSONObject(i).getJSONArray("ejzb");
                for (int j = 0; j < keyList.size(); j++) {
                    // An empty "ejzb" adds no rows; a missing one throws, and the whole result
                    // becomes null.
                    for (int k = 0; k < ejzbArray.length(); k++) {
                        Map map = new HashMap();
                        // m runs from 1 to 3, copying "mc", "sm" and "pjdf". Example: entries with
                        // 4 and 1 "ejzb" elements give 5 rows.
                        for (int m = keyList.size(); m < allKeyList.size(); m++) {
                            map.put(keyList.get(j), pjnrObj.getString((String) keyList.get(j)));
                            map.put(allKeyList.get(m), ejzbArray.getJSONObject(k).getString((String) allKeyList.get(m)));
                        }
                        mapList.add(map);
                    }
                }
            }
            return new TripleListResult(allKeyList, allTitleList, mapList, jsonObject);
        } catch (JSONException e2) {
            e2.printStackTrace();
            // Rows built before the error are discarded.
            return null;
        }
    }
}
