/*
 * Builds the rows of a course evaluation table. load parses JSON strings held by the activity into
 * maps keyed by four field names and sorts them with PjFlagComparator. It then returns the keys,
 * the column titles, the rows and the parsed root object together as one TripleListResult. For the
 * STU user type the courses come from the pjkc array inside selectedData. For any other type
 * selectedData is itself the course array, and the root object comes from responseData. The method
 * returns null when a row fails to parse or no course array is available, so callers must handle a
 * null result.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.model.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EvaluationCourseLoader implements com.dorlalia.activity_common.listener.DataLoader {
    final NetworkPJTJCXActivity activity;
    JSONArray courseArray;
    JSONObject rootObject;

    public EvaluationCourseLoader(NetworkPJTJCXActivity activity) {
        this.activity = activity;
        this.courseArray = null;
        this.rootObject = null;
    }

    @Override
    public final TripleListResult load() {
        // keys and the titles list built below run in the same order, so index k of one pairs with
        // index k of the other as field name and column header.
        List items = new ArrayList();
        ArrayList keys = new ArrayList();
        keys.add("kcmc");
        keys.add("jsxm");
        keys.add("pj_flag");
        keys.add("jsdm");

        ArrayList titles = new ArrayList();
        titles.add("课程名称");
        titles.add("教师");
        titles.add("评价");
        titles.add("教师代码");

        String userType;
        try {
            rootObject = new JSONObject(activity.selectedData);
            courseArray = rootObject.getJSONArray("pjkc");
        } catch (Exception e) {
            e.printStackTrace();
        }

        userType = UserSession.getUserType();

        // UserSession.getUserType must return a non-null value here; the comparison ignores case,
        // so stu takes this branch as well.
        if (userType.equalsIgnoreCase("STU")) {
            if (courseArray != null) {
                try {
                    int itemCount = courseArray.length();
                    for (int i = 0; i < itemCount; i++) {
                        Map row = new HashMap();
                        for (int k = 0; k < keys.size(); k++) {
                            // getString throws JSONException when a course object lacks any of the
                            // four keys, which abandons the whole list and ends in a null result.
                            row.put(keys.get(k), courseArray.getJSONObject(i).getString((String) keys.get(k)));
                        }
                        items.add(row);
                    }
                    // The rows are reordered only after every course has been read; the order
                    // comes from PjFlagComparator, which is built with the activity.
                    Collections.sort(items, new PjFlagComparator(activity));
                    return new TripleListResult(keys, titles, items, rootObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // In this branch responseData supplies the root object handed back in the result,
                // while selectedData is parsed as a bare array rather than an object.
                rootObject = new JSONObject(activity.responseData);
                courseArray = new JSONArray(activity.selectedData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (courseArray != null) {
                try {
                    int count = courseArray.length();
                    for (int i = 0; i < count; i++) {
                        Map row = new HashMap();
                        for (int j = 0; j < keys.size(); j++) {
                            row.put(keys.get(j), courseArray.getJSONObject(i).getString((String) keys.get(j)));
                        }
                        items.add(row);
                    }
                    Collections.sort(items, new PjFlagComparator(activity));
                    return new TripleListResult(keys, titles, items, rootObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after any parse failure or when no course array exists.
        return null;
    }
}
