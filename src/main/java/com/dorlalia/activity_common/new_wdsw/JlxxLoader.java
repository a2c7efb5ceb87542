/*
 * Builds a one-row table from a single JSON object for GetJlxxActivity. load() fills the
 * activity's rewardList2 with field keys and rewardList3 with the matching Chinese column labels.
 * It then reads each key from the JSON into one map in rewardList1 and wraps all three lists in a
 * TripleListResult. The activity's lists are replaced on every call, so the activity sees them
 * even when loading fails.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class JlxxLoader implements DataLoader {
	final GetJlxxActivity activity;
	private JSONObject json;

	public JlxxLoader(GetJlxxActivity p1GetJlxxActivity, JSONObject p2JSONObject) {
		this.activity = p1GetJlxxActivity;
		this.json = p2JSONObject;
		return;
	}

	@Override
	public final TripleListResult load() {
		TripleListResult result = null;
		
		this.activity.rewardList1 = new ArrayList<Map<String, String>>();
		this.activity.rewardList2 = new ArrayList<String>();
		// Key order must match label order in rewardList3: index i of one names the column
		// captioned by index i of the other.
		this.activity.rewardList2.add("jllb");
		this.activity.rewardList2.add("jlmc");
		this.activity.rewardList2.add("jldj");
		this.activity.rewardList2.add("jlrq");
		this.activity.rewardList2.add("jlbm");
		this.activity.rewardList3 = new ArrayList<String>();
		this.activity.rewardList3.add("奖励类别");
		this.activity.rewardList3.add("奖励名称");
		this.activity.rewardList3.add("奖励等级");
		this.activity.rewardList3.add("奖励日期");
		this.activity.rewardList3.add("奖励部门");
		try {
			Map<String, String> v0 = new HashMap<String, String>();
			for (int i = 0; i < this.activity.rewardList2.size(); i++) {
				// If the JSON lacks any key, getString throws and the catch swallows it, so load
				// returns null while rewardList1 stays empty.
				v0.put(this.activity.rewardList2.get(i), this.json.getString(this.activity.rewardList2.get(i)));
			}
			this.activity.rewardList1.add(v0);
			result = new TripleListResult(this.activity.rewardList2, this.activity.rewardList3, this.activity.rewardList1, null);
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		return result;
	}
}
