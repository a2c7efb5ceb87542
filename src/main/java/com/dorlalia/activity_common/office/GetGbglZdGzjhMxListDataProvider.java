/*
 * Builds a one-row detail table for GetGbglZdGzjhMxListActivity from one JSON object. load resets
 * the activity's rows, keys and titles. It defines seven columns keyed "xn", "xq", "zc", "zbzygz",
 * "cgxgz", "ldsyyj" and "shzt", with captions in the same order. It copies each key's string value
 * into a single row and returns the three lists in a TripleListResult.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class GetGbglZdGzjhMxListDataProvider implements DataLoader {

    final GetGbglZdGzjhMxListActivity activity;
    private JSONObject item;

    public GetGbglZdGzjhMxListDataProvider(GetGbglZdGzjhMxListActivity activity, JSONObject item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final TripleListResult load() {
        TripleListResult localCityListResult = null;

        activity.rows = new ArrayList<Map<String, String>>();
        activity.keys = new ArrayList<String>();
        activity.keys.add("xn");
        activity.keys.add("xq");
        activity.keys.add("zc");
        activity.keys.add("zbzygz");
        activity.keys.add("cgxgz");
        activity.keys.add("ldsyyj");
        activity.keys.add("shzt");
        activity.titles = new ArrayList<String>();
        activity.titles.add("学年");
        activity.titles.add("学期");
        activity.titles.add("周次");
        // These two captions contain a newline, so each one is split over two lines.
        activity.titles.add("本周完成（在办）\n的主要工作");
        activity.titles.add("本周完成的\n常规性工作");
        activity.titles.add("领导审阅意见");
        activity.titles.add("审核状态");
        try {
            JSONObject items = this.item;
            Map<String, String> row = new HashMap<String, String>();
            for (int i = 0; i < activity.keys.size(); i++) {
                row.put(activity.keys.get(i), items.getString(activity.keys.get(i)));
            }
            activity.rows.add(row);
            localCityListResult = new TripleListResult(activity.keys, activity.titles, activity.rows, null);

        } catch (Exception e) {
        } catch (Throwable e) {
        }
        // If any of the seven keys is missing, load returns null and activity.rows stays empty.
        return localCityListResult;
    }
}
