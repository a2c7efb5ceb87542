/*
 * Turns one JSON record into the single-row table data that a table builder loads. load rebuilds
 * the detail activity's fields list (JSON keys) and fields2 list (column labels), which pair by
 * index. It reads each key from the record into one map and wraps the keys, the labels and that
 * row in a TripleListResult.
 */
package com.dorlalia.activity_common.oa.dcdb;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class DetailDataProvider implements DataLoader {

	final GetDcdbSsDjbDetailActivity activity;

	private JSONObject item;

	public DetailDataProvider(GetDcdbSsDjbDetailActivity activity, JSONObject item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final TripleListResult load() {
		// New lists are created on every call and replace whatever the activity held, so each
		// provider's result covers only its own record.
		activity.rows = new ArrayList();
		activity.fields = new ArrayList();

		activity.fields.add("jbbm");
		activity.fields.add("sdsj");
		activity.fields.add("jbr");
		activity.fields.add("hssj");
		
		// Keys and labels must stay in the same order: Note1 lines up with the fifth label and
		// Note2 with the sixth.
		activity.fields.add("Note1");
		activity.fields.add("Note2");

		activity.fields2 = new ArrayList();
		activity.fields2.add("接办部门");
		activity.fields2.add("送达时间");
		activity.fields2.add("接办人");
		activity.fields2.add("回收时间");
		activity.fields2.add("处理意见");
		activity.fields2.add("处理结果");

		try {


			JSONObject sub = this.item;

			Map map = new HashMap();

			// getString throws if a key is absent, which drops into the catch and makes load
			// return null. When all six keys are present, the row map holds six string entries.
			for (int m = 0; m < activity.fields.size(); m++) {
				map.put((String) activity.fields.get(m), sub
						.getString((String) activity.fields.get(m)));
			}


			activity.rows.add(map);

			TripleListResult result = new TripleListResult(activity.fields,
					activity.fields2, activity.rows,null);
			return result;

		} catch (Exception e) {

		} catch (Throwable t) {

		}
		return null;
	}
}
