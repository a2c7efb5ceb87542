/*
 * Turns a JSON array into the table shown by GetGbglZdGzjhCxActivity. load resets the activity's
 * rows, keys and titles to two columns keyed "jhgzxm" and "yf". It builds one row map per array
 * element from those keys' string values and returns the three lists wrapped in a
 * TripleListResult.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class GetGbglZdGzjhCxDataProvider implements DataLoader {

    final GetGbglZdGzjhCxActivity activity;
    private JSONArray items;

    public GetGbglZdGzjhCxDataProvider(GetGbglZdGzjhCxActivity activity, JSONArray items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final TripleListResult load() {
        TripleListResult localCityListResult = null;
        activity.rows = new ArrayList<Map<String, String>>();
        activity.keys = new ArrayList<String>();
        activity.keys.add("jhgzxm");
        activity.keys.add("yf");
        activity.titles = new ArrayList<String>();
        activity.titles.add("计划工作项目");
        activity.titles.add("月份");
        try {
            // A null or empty array still yields a result, with keys and titles set and no rows.
            if (this.items != null && this.items.length() != 0) {
                for (int i = 0; i < this.items.length(); i++) {
                    Map<String, String> row = new HashMap<String, String>();
                    for (int j = 0; j < activity.keys.size(); j++) {
                        if (activity.keys.get(j).equals("btn")) {
                            row.put(activity.keys.get(j), "查看");
                            continue;
                        }
                        // A key missing from any element ends the whole load. The exception is
                        // swallowed and null is returned, while the rows built before that element
                        // stay in activity.rows.
                        row.put(activity.keys.get(j), items.getJSONObject(i).getString(activity.keys.get(j)));
                    }
                    activity.rows.add(row);
                }
            }
            localCityListResult = new TripleListResult(activity.keys, activity.titles, activity.rows, null);


        } catch (Exception e) {
        } catch (Throwable e) {
        }
        return localCityListResult;
    }
}
