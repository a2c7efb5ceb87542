/*
 * Turns one message JSON object into the single-row table the detail screen shows. load() rebuilds
 * three lists on the activity: the JSON keys to read, their display labels, and the rows. It then
 * copies each key's value into one map, adds it as the only row and returns all three lists in a
 * TripleListResult.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class ReceiveDetailParser implements DataLoader {
	final GetZxxxReceiveMessageDetailActivity activity;

	private JSONObject data;

	public ReceiveDetailParser(GetZxxxReceiveMessageDetailActivity activity, JSONObject data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final TripleListResult load() {
		activity.itemsPrimary = new ArrayList<HashMap<String, String>>();
		activity.itemsSecondary = new ArrayList<String>();
		// Keys go in the same order as the labels added to itemsTertiary below, four of each.
		activity.itemsSecondary.add("time");
		activity.itemsSecondary.add("title");
		activity.itemsSecondary.add("content");
		activity.itemsSecondary.add("fsr");

		activity.itemsTertiary = new ArrayList<String>();
		activity.itemsTertiary.add("时间");
		activity.itemsTertiary.add("标题");
		activity.itemsTertiary.add("内容");
		activity.itemsTertiary.add("发送人");

		Map<String, String> params = null;

		try {
			JSONObject json = data;

			params = new HashMap<String, String>();

			for (int i = 0; i < activity.itemsSecondary.size(); i++) {
				// Only the content field gets the placeholder replacement; the other three values
				// are copied unchanged.
				if (activity.itemsSecondary.get(i).equals("content")) {
					// 将内容中的换行占位串还原为换行
					params.put(activity.itemsSecondary.get(i), json.getString(activity.itemsSecondary.get(i)).replace("eiodgeiiogjjdogefidifgiieoosjiej9e0gj9e99eute9", "\r\n"));
				} else {
					params.put(activity.itemsSecondary.get(i), json.getString(activity.itemsSecondary.get(i)));
				}
			}

			// The cast holds because params was created as a HashMap above.
			activity.itemsPrimary.add((HashMap<String, String>) params);

			return new TripleListResult(activity.itemsSecondary, activity.itemsTertiary, activity.itemsPrimary, null);
		} catch (Exception e) {
			return null;
		} finally {
			params = null;
		}
	}
}
