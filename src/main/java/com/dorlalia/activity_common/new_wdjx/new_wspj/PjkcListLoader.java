/*
 * Builds a table of course rows from JSON text held on NetworkTeaPJTJCXActivity, reading the input
 * differently depending on the user type. Each row maps four column keys to string values. Rows
 * are sorted with TeaPjFlagComparator and returned with the key list, the title list and a JSON
 * object. A missing array or a bad element gives a null result rather than a partial table.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评教课程列表数据加载器
 */
final class PjkcListLoader implements DataLoader {
    
    final NetworkTeaPJTJCXActivity activity;
    JSONArray pjkcArray;
    JSONObject pjkcObject;
    
    public PjkcListLoader(NetworkTeaPJTJCXActivity activity) {
        this.activity = activity;
        this.pjkcArray = null;
        this.pjkcObject = null;
    }
    
    @Override
    public TripleListResult load() {
        // listKey and listTitle are matched by index: key j is shown under title j. To add a
        // column, add to both lists at the same position.
        List mapList = new ArrayList();
        List listKey = new ArrayList();
        listKey.add("kcmc");
        listKey.add("jsxm");
        listKey.add("pj_flag");
        listKey.add("jsdm");
        List listTitle = new ArrayList();
        listTitle.add("课程名称");
        listTitle.add("教师");
        listTitle.add("评价");
        listTitle.add("教师代码");
        
        try {
            // For students, selectedData is an object whose "pjkc" member is the course array. If
            // it fails to parse, pjkcArray stays null and the student path returns null.
            pjkcObject = new JSONObject(activity.selectedData);
            pjkcArray = pjkcObject.getJSONArray("pjkc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // The match ignores case, so "stu" also takes the student path.
        if (UserSession.getUserType().equalsIgnoreCase("STU")) {
            if (pjkcArray == null) return null;
            try {
                int length = pjkcArray.length();
                for (int i = 0; i < length; i++) {
                    Map map = new HashMap();
                    for (int j = 0; j < listKey.size(); j++) {
                        // getString throws when any of the four keys is missing from any element.
                        // That makes the whole load return null instead of skipping the row.
                        String value = pjkcArray.getJSONObject(i).getString((String) listKey.get(j));
                        map.put(listKey.get(j), value);
                    }
                    mapList.add(map);
                }
                Collections.sort(mapList, new TeaPjFlagComparator(activity));
                return new TripleListResult(listKey, listTitle, mapList, pjkcObject);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            try {
                // For other users, responseData supplies the returned object and selectedData is
                // itself the JSON array of courses.
                pjkcObject = new JSONObject(activity.responseData);
                pjkcArray = new JSONArray(activity.selectedData);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            if (pjkcArray == null) return null;
            try {
                int length = pjkcArray.length();
                for (int i = 0; i < length; i++) {
                    Map map = new HashMap();
                    for (int j = 0; j < listKey.size(); j++) {
                        String value = pjkcArray.getJSONObject(i).getString((String) listKey.get(j));
                        map.put(listKey.get(j), value);
                    }
                    mapList.add(map);
                }
                Collections.sort(mapList, new TeaPjFlagComparator(activity));
                String resp1 = activity.responseData;
                String resp2 = activity.selectedData;
                return new TripleListResult(listKey, listTitle, mapList, pjkcObject);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
