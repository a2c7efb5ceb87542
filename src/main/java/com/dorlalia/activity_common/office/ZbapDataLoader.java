/*
 * Builds a table model for a GetZbapDetailActivity from its jsonData string. The model has seven
 * JSON keys in rowList, seven display labels in the same order in cellList, and one map for each
 * element of the array in headerList. The lists and rowCount are stored on the activity and also
 * wrapped in a TripleListResult. Any parse failure makes load return null.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class ZbapDataLoader implements DataLoader {
	final GetZbapDetailActivity activity;

	public ZbapDataLoader(GetZbapDetailActivity zbapDetailActivity) {
		activity = zbapDetailActivity;
	}

	@Override
	public final TripleListResult load() {
		activity.headerList = new ArrayList();
		activity.rowList = new ArrayList();
		// Keys are position-aligned with the labels in cellList, so index j in both lists
		// describes the same field.
		activity.rowList.add("zbmc");
		activity.rowList.add("zbqssj");
		activity.rowList.add("zbjssj");
		activity.rowList.add("zbdd");
		activity.rowList.add("zbry");
		activity.rowList.add("zbsm");
		activity.rowList.add("zbqk");
		activity.cellList = new ArrayList();
		activity.cellList.add("值班名称");
		activity.cellList.add("值班起始时间");
		activity.cellList.add("值班结束时间");
		activity.cellList.add("值班地点");
		activity.cellList.add("值班人员");
		activity.cellList.add("值班说明");
		activity.cellList.add("值班情况");
		TripleListResult tripleListResult = null;
		try {
			JSONArray jsonarray = new JSONArray(activity.jsonData);
			// Element count drives the loop; an empty array "[]" gives rowCount 0 and a result
			// with no row maps.
			activity.rowCount = jsonarray.length();
			for (int i = 0; i < activity.rowCount; i++) {
				Map map = new HashMap();
				for (int j = 0; j < activity.rowList.size(); j++) {
					// getString throws if an element lacks any of the seven keys. The load then
					// returns null, and headerList keeps the rows added before the failing
					// element.
					map.put((String) activity.rowList.get(j), jsonarray
							.getJSONObject(i).getString(
									(String) activity.rowList.get(j)));
				}

				activity.headerList.add(map);
			}

			tripleListResult = new TripleListResult(activity.rowList,
					activity.cellList, activity.headerList, null);
		} catch (Exception exception) {
			tripleListResult = null;
		} catch (Throwable throwable) {
		}
		return tripleListResult;
	}
}
