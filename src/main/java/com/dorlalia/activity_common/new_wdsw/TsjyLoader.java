/*
 * Builds a table of borrowed books for Cdzy_Tsjy_Activity from the jyxxxx array of a JSON object.
 * It replaces the activity's overdueList with field keys, itemList with Chinese labels, and
 * borrowList with one row per array element. It also sets the activity's count to the array length
 * and wraps the lists in a TripleListResult.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class TsjyLoader implements DataLoader {
	final Cdzy_Tsjy_Activity activity;
	private JSONObject json;

	public TsjyLoader(Cdzy_Tsjy_Activity p1Cdzy_Tsjy_Activity, JSONObject p2JSONObject) {
		this.activity = p1Cdzy_Tsjy_Activity;
		this.json = p2JSONObject;
		return;
	}

	@Override
	public final TripleListResult load() {
		TripleListResult result = null;
		
		this.activity.borrowList = new ArrayList<Map<String, String>>();
		this.activity.overdueList = new ArrayList<String>();
		// Key order must match label order in itemList: book title, borrow time, due time.
		this.activity.overdueList.add("sm");
		this.activity.overdueList.add("jysj");
		this.activity.overdueList.add("dqsj");
		this.activity.itemList = new ArrayList<String>();
		this.activity.itemList.add("书名");
		this.activity.itemList.add("借阅时间");
		this.activity.itemList.add("到期时间");
		try {
			try {
				JSONArray json = this.json.getJSONArray("jyxxxx");
				// count is set before rows are read, so after a failure it can exceed the number
				// of rows in borrowList.
				this.activity.count = json.length();
				for (int i = 0; i < this.activity.count; i++) {
					Map<String, String> v0 = new HashMap<String, String>();
					for (int d = 0; d < this.activity.overdueList.size(); d++) {
						v0.put(this.activity.overdueList.get(d), json.getJSONObject(i).getString(this.activity.overdueList.get(d)));
					}
					this.activity.borrowList.add(v0);
				}
				result = new TripleListResult(this.activity.overdueList, this.activity.itemList, this.activity.borrowList, null);
			} catch (Exception e) {
				String tag = Cdzy_Tsjy_Activity.tag;
				e.toString();
				result = null;
			}
		} catch (Throwable e) {
		}
		return result;
	}
}
