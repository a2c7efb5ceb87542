/*
 * Builds a one-row table for JiaoCaiCkDetailActivity from a single JSON object. load resets the
 * activity's courseList, extraList and thirdList, fills extraList with JSON keys and thirdList
 * with the matching column titles, then copies each key's string value into one map. The lists are
 * written straight into the activity's fields, so the activity holds them even when load returns
 * null.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

final class CkDetailLoader
        implements DataLoader {
    final JiaoCaiCkDetailActivity activity;
    private JSONObject data;

    public CkDetailLoader(JiaoCaiCkDetailActivity jiaocaickdetailactivity, JSONObject jsonobject) {
        activity = jiaocaickdetailactivity;
        data = jsonobject;
    }

    @Override
    public final TripleListResult load() {
        // Each call replaces the activity's lists, so rows from an earlier load are dropped rather
        // than appended to.
        activity.courseList = new ArrayList();
        activity.extraList = new ArrayList();
        // Keys and titles pair by position: kchj goes with the first title in thirdList, and so on
        // for all eleven, so adding a key needs a title at the same index.
        activity.extraList.add("kchj");
        activity.extraList.add("cgzt");
        activity.extraList.add("bookcode");
        activity.extraList.add("bookname");
        activity.extraList.add("pressname");
        activity.extraList.add("version");
        activity.extraList.add("author");
        activity.extraList.add("price");
        activity.extraList.add("publishdate");
        activity.extraList.add("jclb");
        activity.extraList.add("sds");
        activity.thirdList = new ArrayList();
        activity.thirdList.add("课程/环节");
        activity.thirdList.add("采购状态");
        activity.thirdList.add("教材代码");
        activity.thirdList.add("教材名称");
        activity.thirdList.add("版别");
        activity.thirdList.add("版况");
        activity.thirdList.add("作者");
        activity.thirdList.add("定价");
        activity.thirdList.add("出版年月");
        activity.thirdList.add("教材类别");
        activity.thirdList.add("收订数");
        TripleListResult triplelistresult;
        JSONObject jsonobject;
        HashMap hashmap;
        try {
            jsonobject = data;
            hashmap = new HashMap();
            // getString throws when any listed key is absent, so one missing field fails the whole
            // row instead of leaving a single cell empty.
            for (int i = 0; i < activity.extraList.size(); i++) {
                hashmap.put((String) activity.extraList.get(i), jsonobject.getString((String) activity.extraList.get(i)));
            }
            activity.courseList.add(hashmap);
            // The fourth argument is null, so no extra JSON object travels with this result.
            triplelistresult = new TripleListResult(activity.extraList, activity.thirdList, activity.courseList, null);
            return triplelistresult;
        } catch (Throwable e) {
            return null;
        }
    }
}
