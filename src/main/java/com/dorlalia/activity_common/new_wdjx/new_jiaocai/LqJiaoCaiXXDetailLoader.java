/*
 * Builds a one-row table for LqJiaoCaiXXDetailActivity from a single JSON object. load resets the
 * activity's rows, columnKeys and columnTitles, fills the keys and their matching titles, then
 * copies each key's string value from the JSON into one map. Because the lists live on the
 * activity, they stay there even when load fails and returns null.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

final class LqJiaoCaiXXDetailLoader
        implements DataLoader {
    final LqJiaoCaiXXDetailActivity activity;
    private JSONObject data;

    public LqJiaoCaiXXDetailLoader(LqJiaoCaiXXDetailActivity jiaocaixxdetailactivity, JSONObject jsonobject) {
        activity = jiaocaixxdetailactivity;
        data = jsonobject;
    }

    @Override
    public final TripleListResult load() {
        // Each call replaces these lists, so a second load does not stack a second row onto the
        // first.
        activity.rows = new ArrayList();
        activity.columnKeys = new ArrayList();
        // Ten keys and ten titles pair by index, for example isbn with ISBN号 at position 2; adding
        // a column needs both lists changed at the same position.
        activity.columnKeys.add("bookname");
        activity.columnKeys.add("bookcode");
        activity.columnKeys.add("isbn");
        activity.columnKeys.add("pressname");
        activity.columnKeys.add("version");
        activity.columnKeys.add("author");
        activity.columnKeys.add("price");
        activity.columnKeys.add("publishdate");
        activity.columnKeys.add("amount");
        activity.columnKeys.add("ddate");
        activity.columnTitles = new ArrayList();
        activity.columnTitles.add("教材名称");
        activity.columnTitles.add("教材代码");
        activity.columnTitles.add("ISBN号");
        activity.columnTitles.add("版别");
        activity.columnTitles.add("版况");
        activity.columnTitles.add("作者");
        activity.columnTitles.add("定价");
        activity.columnTitles.add("出版年月");
        activity.columnTitles.add("数量");
        activity.columnTitles.add("领取日期");
        TripleListResult triplelistresult;
        JSONObject jsonobject;
        HashMap hashmap;
        try {
            jsonobject = data;
            hashmap = new HashMap();
            // getString throws when a key is absent, so one missing field such as ddate fails the
            // whole row.
            for (int i = 0; i < activity.columnKeys.size(); i++) {
                hashmap.put((String) activity.columnKeys.get(i), jsonobject.getString((String) activity.columnKeys.get(i)));
            }
            activity.rows.add(hashmap);
            // The fourth argument is null, so no extra JSON object comes back with this table.
            triplelistresult = new TripleListResult(activity.columnKeys, activity.columnTitles, activity.rows, null);
            return triplelistresult;
        } catch (Throwable e) {
            return null;
        }
    }
}
