/*
 * Builds a one-row table for GetGbglYdGzjhShActivity from a single JSON object. load resets the
 * activity's rows, keys and titles, and fixes three columns keyed "jhr", "nf" and "yf" with
 * captions in the same order. It then copies each key's string value into one row map and wraps
 * the three lists in a TripleListResult.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class GetGbglYdGzjhShDataProvider implements DataLoader {

    final GetGbglYdGzjhShActivity activity;
    private JSONObject item;

    public GetGbglYdGzjhShDataProvider(GetGbglYdGzjhShActivity activity, JSONObject item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final TripleListResult load() {
        TripleListResult localCityListResult = null;

        activity.rows = new ArrayList<Map<String, String>>();
        activity.keys = new ArrayList<String>();
        activity.keys.add("jhr");
        activity.keys.add("nf");
        activity.keys.add("yf");
        // Keys and titles are filled in step, so the caption at index i labels the column keyed at
        // index i.
        activity.titles = new ArrayList<String>();
        activity.titles.add("计划人");
        activity.titles.add("年份");
        activity.titles.add("月份");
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
        // If any of the three keys is absent, load returns null; the activity keeps the new keys
        // and titles, and its rows stay empty.
        return localCityListResult;
    }
}
