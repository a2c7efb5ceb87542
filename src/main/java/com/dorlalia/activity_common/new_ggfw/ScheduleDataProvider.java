/*
 * Builds a three-column table from the schedule activity's JSON array data, filling the activity's
 * shared fields as it goes.
 */
package com.dorlalia.activity_common.new_ggfw;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

final class ScheduleDataProvider
	implements DataLoader
{
	final GetScheduleActivity activity;

	public ScheduleDataProvider(GetScheduleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final TripleListResult load()
	{
		TripleListResult result = null;
		activity.periods = new ArrayList();
		activity.days = new ArrayList();
		// days holds the JSON keys read for each row, and lessons holds the matching column
		// headers in the same order.
		activity.days.add("time");
		activity.days.add("xclx");
		activity.days.add("bz");
		activity.lessons = new ArrayList();
		activity.lessons.add("发车时间");
		activity.lessons.add("行车路线");
		activity.lessons.add("备注");
		try
		{
			JSONArray jsonArray = new JSONArray(activity.data);
			// scrollPosition is set to the row count; for example, 5 JSON objects give 5 rows.
			activity.scrollPosition = jsonArray.length();
			for (int i = 0; i < activity.scrollPosition; i++)
			{
				Map map = new HashMap();
				for (int j = 0; j < activity.days.size(); j++)
					map.put(activity.days.get(j),
							jsonArray.getJSONObject(i).getString((String)activity.days.get(j)));
				activity.periods.add(map);
			}
			// Any failure, including a row missing one of the keys, returns null, while the rows
			// read so far remain in periods.
			result = new TripleListResult(activity.days, activity.lessons, activity.periods,null);
		}
		catch (Exception e)
		{
		}
		catch (Throwable e)
		{
		}
		return result;
	}
}
