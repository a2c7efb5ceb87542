/*
 * Loads title-change detail rows for GetZcbgDetailActivity. It sets the activity's keys and
 * parallel column titles, then parses the activity's JSON data string into one map per object. The
 * result is returned as a TripleListResult and also left in the activity's fields, so data must be
 * set before load runs.
 */
package com.dorlalia.activity_common.rs;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

final class ZcbgDetailDataProvider implements DataLoader {
	final GetZcbgDetailActivity activity;

	public ZcbgDetailDataProvider(GetZcbgDetailActivity paramGetZcbgDetailActivity) {
		this.activity = paramGetZcbgDetailActivity;
	}

	@Override
	public final TripleListResult load() {
		this.activity.rows = new ArrayList();
		this.activity.keys = new ArrayList();
		this.activity.keys.add("przw");
		this.activity.keys.add("prwh");
		this.activity.keys.add("prdw");
		this.activity.keys.add("prrq");
		this.activity.keys.add("rq");
		this.activity.keys.add("prqk");
		this.activity.keys.add("jprq");
		this.activity.keys.add("jpwh");
		// The titles must stay in the same order as keys, because each title labels the key at the
		// same index.
		this.activity.titles = new ArrayList();
		this.activity.titles.add("聘任职务");
		this.activity.titles.add("聘任文号");
		this.activity.titles.add("聘任单位");
		this.activity.titles.add("聘任日期");
		this.activity.titles.add("任期");
		this.activity.titles.add("聘任情况");
		this.activity.titles.add("解聘日期");
		this.activity.titles.add("解聘文号");
		TripleListResult _tripleListResult = null;
		try {
			JSONArray jsonArray = new JSONArray(this.activity.data);
			this.activity.count = jsonArray.length();
			for (int i = 0; i < this.activity.count; i++) {
				Map map = new HashMap();
				for (int j = 0; j < this.activity.keys.size(); j++) {
					// getString throws if an object lacks any key, which aborts the whole load.
					map.put(this.activity.keys.get(j),
							jsonArray.getJSONObject(i).getString((String) this.activity.keys.get(j)));
				}
				this.activity.rows.add(map);
			}
			_tripleListResult = new TripleListResult(this.activity.keys,
					this.activity.titles, this.activity.rows, null);
		} catch (Exception exception) {
			return null;
		} catch (Throwable throwable) {
			return null;
		}
		return _tripleListResult;
	}
}
