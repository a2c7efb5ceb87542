/*
 * Builds the monthly attendance table data for one person from a JSON array the activity has
 * already parsed. load() resets the activity's keys, titles and rows, fills ten keys and ten
 * titles that match by position, and maps each record to a key-to-string map.
 */
package com.dorlalia.activity_common.rs.xafy;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

final class YdkqDataProvider implements DataLoader {
    final GetYdkqActivityXAFY activity;
    /**
     * The array parsed in the activity's onComplete, so this provider does no parsing of its own.
     */
    private JSONArray data;

    public YdkqDataProvider(GetYdkqActivityXAFY activity, JSONArray data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final TripleListResult load() {
        // Lists are recreated on each load so the table never keeps an earlier person's rows.
        activity.rows = new ArrayList();
        activity.keys = new ArrayList();

        activity.keys.add("bj");
        activity.keys.add("sj");
        activity.keys.add("cj");
        activity.keys.add("kg");
        activity.keys.add("tz");
        activity.keys.add("cz");
        activity.keys.add("qt");
        activity.keys.add("ps");
        activity.keys.add("sx");
        activity.keys.add("fdgj");


        activity.titles = new ArrayList();
        activity.titles.add("病假");
        activity.titles.add("事假");
        activity.titles.add("产假");
        activity.titles.add("旷工");
        activity.titles.add("停职");
        activity.titles.add("辞职");
        activity.titles.add("其他");
        activity.titles.add("平时");
        activity.titles.add("双休");
        activity.titles.add("法定公假");

        try {
            JSONArray jsonArray = this.data;
            // A null or empty array still returns a result with keys and titles and no rows; two
            // records give two rows of ten entries.
            if (jsonArray != null && jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Map row = new HashMap();
                    for (int k = 0; k < activity.keys.size(); k++) {
                        // A record missing any of the ten keys makes getString throw, and load
                        // then returns null.
                        row.put((((String) activity.keys.get(k)).toString()), jsonArray
                                .getJSONObject(i)
                                .getString((((String) activity.keys.get(k)).toString())));
                    }
                    activity.rows.add(row);
                }
            }
            return new TripleListResult(activity.keys, activity.titles, activity.rows,
                    null);
        } catch (Exception e) {
        } finally {
        }
        return null;
    }
}
