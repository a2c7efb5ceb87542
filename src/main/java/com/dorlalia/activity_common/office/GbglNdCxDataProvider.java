/*
 * Turns a JSONArray of rows into the TripleListResult that GetGbglNdGzjhCxActivity displays. load
 * rebuilds three lists on the activity itself: the JSON keys to read, their display labels in the
 * same order, and one map per row keyed by those JSON keys. The same list objects stay in the
 * activity's fields and are passed to the result.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class GbglNdCxDataProvider
  implements DataLoader
{
  final GetGbglNdGzjhCxActivity owner;
  private JSONArray rows;

  public GbglNdCxDataProvider(GetGbglNdGzjhCxActivity paramGetGbglNdGzjhCxActivity, JSONArray paramJSONArray)
  {
    this.owner = paramGetGbglNdGzjhCxActivity;
    this.rows = paramJSONArray;
  }

  @Override
  public final TripleListResult load()
  {
    this.owner.planItems = new ArrayList();
    this.owner.options = new ArrayList();
    // These two keys pair by position with the two labels added below, so a new column needs an
    // entry in both lists at the same index.
    this.owner.options.add("jhgzxm");
    this.owner.options.add("yf");
    this.owner.pendingItems = new ArrayList();
    this.owner.pendingItems.add("计划工作项目");
    this.owner.pendingItems.add("月份");
    TripleListResult localResult = null;
    try
    {
      JSONArray localJSONArray = this.rows;
      // A null or empty array still yields a result, only with no rows.
      if ((localJSONArray != null) && (localJSONArray.length() != 0))
      {
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          HashMap localHashMap = new HashMap();
          // Each key is read as a string from the row's JSONObject; a key equal to "btn" would get
          // a fixed label instead, though neither key added above matches it.
          for (int j = 0; j < this.owner.options.size(); j++)
            if (((String)this.owner.options.get(j)).equals("btn"))
              localHashMap.put(this.owner.options.get(j), "查看");
            else
              localHashMap.put(this.owner.options.get(j), localJSONArray.getJSONObject(i).getString((String)this.owner.options.get(j)));
          this.owner.planItems.add(localHashMap);
        }
      }
      localResult = new TripleListResult(this.owner.options, this.owner.pendingItems, this.owner.planItems, null);
    }
    catch (Exception localException)
    {
    }
    catch (Throwable localThrowable)
    {
    }
    // Stays null when any row lacks a key or any JSON read throws, because both catch blocks drop
    // the error and fall through to here.
    return localResult;
  }
}
