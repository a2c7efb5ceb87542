/*
 * Builds the one-row table shown by GetKaoChangDetailInfoActivity. load parses the activity's json
 * text and takes each of eight keys from it, except "skrs", which comes from the activity's cache
 * map. It returns the keys, the display titles and the row together as a TripleListResult, and
 * also stores the row list on the activity as items.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class DetailInfoLoader implements DataLoader{
	
	final GetKaoChangDetailInfoActivity activity;

	public DetailInfoLoader(GetKaoChangDetailInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public TripleListResult load() {
		ArrayList<?extends Object> sources = new ArrayList();

		// items is replaced before parsing, so on failure the activity is left with an empty list
		// and load returns null.
		activity.items = new ArrayList();
		ArrayList<String> fieldkeys = new ArrayList();
		fieldkeys.add("zjk");
		fieldkeys.add("fjk1");
		fieldkeys.add("fjk2");
		fieldkeys.add("kskc");
		fieldkeys.add("kc");
		fieldkeys.add("kssj");
		fieldkeys.add("ykrs");
		fieldkeys.add("skrs");

		// Titles pair with fieldkeys by index, so both lists must keep the same order and length.
		ArrayList<String> fieldtitle = new ArrayList();
		fieldtitle.add("主监考");
		fieldtitle.add("辅监考一");
		fieldtitle.add("辅监考二");
		fieldtitle.add("考试课程");
		fieldtitle.add("考场");
		fieldtitle.add("考试时间");
		fieldtitle.add("应考人数");
		fieldtitle.add("实考人数");

		try
		{
			JSONObject jsonObj = new JSONObject(activity.json);

			Map info = new HashMap();
			for (int i = 0; i < fieldkeys.size(); i++) {
				if (((String)fieldkeys.get(i)).equals("skrs"))
					info.put(fieldkeys.get(i), activity.cache.get(fieldkeys.get(i)));
				else {
					// getString throws when a key is missing, which jumps to the catch and makes
					// the whole load return null.
					info.put(fieldkeys.get(i), jsonObj.getString((String)fieldkeys.get(i)));
				}
			}
			activity.items.add(info);
			
			return new TripleListResult(fieldkeys,fieldtitle,activity.items,null);
		}catch (Exception e) {
			e.printStackTrace();
		}catch (Throwable e) {
		}
		return null;
	}
	
}
