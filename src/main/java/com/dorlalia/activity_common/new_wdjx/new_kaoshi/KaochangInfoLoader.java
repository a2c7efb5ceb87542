/*
 * Parses the activity's loadedJson into a one-row table for KaochangInfoLuruActivity, filling
 * activity state that later handlers read along the way. The "ykrs" value also goes into values,
 * and the "kssj" value is split into dateText, startTime and endTime for ExamTimeSetListener. The
 * "skrs" cell comes from values instead of the JSON. load returns the keys, index-matched display
 * titles and the row as a TripleListResult, or null on any failure.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class KaochangInfoLoader implements DataLoader {
	final KaochangInfoLuruActivity activity;

	public KaochangInfoLoader(KaochangInfoLuruActivity activity) {
		this.activity = activity;
	}

	@Override
	public TripleListResult load() {
		ArrayList<?extends Object> sources = new ArrayList();

		// items is reset before parsing, so a failed load leaves it empty.
		this.activity.items = new ArrayList();
		ArrayList<String> fieldkeys = new ArrayList();
		fieldkeys.add("zjk");
		fieldkeys.add("fjk1");
		fieldkeys.add("fjk2");
		fieldkeys.add("kskc");
		fieldkeys.add("kc");
		fieldkeys.add("kssj");
		fieldkeys.add("ykrs");
		fieldkeys.add("skrs");

		ArrayList<String> fieldtitle = new ArrayList();
		fieldtitle.add("主监考");
		fieldtitle.add("辅监考一");
		fieldtitle.add("辅监考二");
		fieldtitle.add("考试课程");
		fieldtitle.add("考场");
		fieldtitle.add("考试时间");
		fieldtitle.add("应考人数");
		fieldtitle.add("实考人数");

		try {
			JSONObject jsonObj = new JSONObject(this.activity.loadedJson);
			Map info = new HashMap();
			for (int i = 0; i < fieldkeys.size(); i++) {
				// "skrs" is read from values, so it reflects whatever the activity has stored
				// there, and is null if nothing has been stored.
				if (fieldkeys.get(i).equals("skrs")) {
					info.put(fieldkeys.get(i),
							this.activity.values.get(fieldkeys.get(i)));
				} else if (fieldkeys.get(i).equals("ykrs")) {
					this.activity.values.put("ykrs",
							jsonObj.getString((String) fieldkeys.get(i)) == null ? ""
									: jsonObj
											.getString((String) fieldkeys
													.get(i)));
					info.put(fieldkeys.get(i),
							jsonObj.getString((String) fieldkeys.get(i)));
				} else if (fieldkeys.get(i).equals("kssj")) {
					// value looks like "<date> <start>-<end>"
					String examTime = jsonObj.getString((String) fieldkeys.get(i));
					info.put(fieldkeys.get(i),
							jsonObj.getString((String) fieldkeys.get(i)));
					// For example, "<date> 08:00:00-10:00:00" yields dateText "<date>", startTime
					// "08:00:00" and endTime "10:00:00". A value without a space or without "-"
					// throws, and load returns null. Fields assigned before the throw, such as
					// dateText or the "ykrs" entry in values, keep their new values.
					examTime = examTime.split(" ")[0];
					this.activity.dateText = examTime.trim();
					String timeRange = jsonObj.getString((String) fieldkeys.get(i)).split(
							" ")[1];
					this.activity.startTime = timeRange.split("-")[0].trim();
					this.activity.endTime = timeRange.split("-")[1].trim();
				} else {
					info.put(fieldkeys.get(i),
							jsonObj.getString((String) fieldkeys.get(i)));
				}
			}
			this.activity.items.add(info);
			
			return new TripleListResult(fieldkeys, fieldtitle, activity.items,null);

		} catch (Exception e) {
			// Failures are only logged, and the caller sees null.
			e.printStackTrace();
		} catch (Throwable e) {
		}
		return null;
	}

}
