/*
 * Turns the activity's detail JSON array into one map per row, keyed by four fixed field names. It
 * returns the field names, their display labels and the rows together. Every call replaces the
 * activity's list fields, so earlier results are discarded.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import org.json.JSONArray;

final class RcapDetailListLoader implements DataLoader {
	final GetRcapDetailActivity activity;

	public RcapDetailListLoader(GetRcapDetailActivity rcapDetailActivity) {
		activity = rcapDetailActivity;
	}

	@Override
	public final TripleListResult load() {
        activity.sectionList = new ArrayList();
        activity.itemList = new ArrayList();
        // itemList and extraList are parallel: the key at index i in itemList is shown with the
        // label at index i in extraList.
        activity.itemList.add("bt");
        activity.itemList.add("qssj");
        activity.itemList.add("jssj");
        activity.itemList.add("nr");
        activity.extraList = new ArrayList();
        activity.extraList.add("标题");
        activity.extraList.add("时间");
        activity.extraList.add("提醒时间");
        activity.extraList.add("内容");
		try {
			JSONArray jarray = new JSONArray(activity.detailData);
            activity.rowCount = jarray.length();
            for (int i = 0; i < activity.rowCount; i++) {
                Map mapData = new HashMap();
                for (int j = 0; j < activity.itemList.size(); j++) {
                    // getString throws if a row lacks any of the four keys, which sends control to
                    // the catch and returns null.
                    mapData.put(activity.itemList.get(j),
                            jarray.getJSONObject(i).getString((String) activity.itemList.get(j)));
                }
                activity.sectionList.add(mapData);
            }
			return new TripleListResult(activity.itemList, activity.extraList, activity.sectionList, null);
		} catch (Exception exception) {
			// A parse failure yields null, never a partial result.
			return null;
		} catch (Throwable throwable) {
		}
		return null;
	}

}
