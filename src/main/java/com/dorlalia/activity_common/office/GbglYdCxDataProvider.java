/*
 * Turns a JSONArray of rows into the TripleListResult that GetGbglYdGzjhCxActivity displays. load
 * rebuilds three lists on the activity: monthItems holds the JSON keys to read, planItems their
 * display labels in the same order, and yearItems one map per row keyed by those JSON keys. The
 * same list objects stay in the activity's fields and are passed to the result.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class GbglYdCxDataProvider
  implements DataLoader
{
  final GetGbglYdGzjhCxActivity owner;
  private JSONArray rows;

  public GbglYdCxDataProvider(GetGbglYdGzjhCxActivity paramGetGbglYdGzjhCxActivity, JSONArray paramJSONArray)
  {
    this.owner = paramGetGbglYdGzjhCxActivity;
    this.rows = paramJSONArray;
  }

  @Override
  public final TripleListResult load()
  {
    this.owner.yearItems = new ArrayList();
    this.owner.monthItems = new ArrayList();
    // Keys here pair by index with the labels added below, so both lists must grow together.
    this.owner.monthItems.add("jhgzxm");
    this.owner.monthItems.add("yf");
    this.owner.planItems = new ArrayList();
    this.owner.planItems.add("计划工作项目");
    this.owner.planItems.add("月份");
    TripleListResult localResult = null;
    try
    {
      JSONArray localJSONArray = this.rows;
      // A null or empty array skips the loop and yields a result with no rows.
      if ((localJSONArray != null) && (localJSONArray.length() != 0))
      {
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          HashMap localHashMap = new HashMap();
          // Each key is read as a string from the row's JSONObject; only a key equal to "btn"
          // would get the fixed label, and neither key here is "btn".
          for (int j = 0; j < this.owner.monthItems.size(); j++)
            if (((String)this.owner.monthItems.get(j)).equals("btn"))
              localHashMap.put(this.owner.monthItems.get(j), "查看");
            else
              localHashMap.put(this.owner.monthItems.get(j), localJSONArray.getJSONObject(i).getString((String)this.owner.monthItems.get(j)));
          this.owner.yearItems.add(localHashMap);
        }
      }
      localResult = new TripleListResult(this.owner.monthItems, this.owner.planItems, this.owner.yearItems, null);
    }
    catch (Exception localException)
    {
    }
    catch (Throwable localThrowable)
    {
    }
    // Null when any JSON read throws, such as a row missing "jhgzxm", because both catch blocks
    // discard the error.
    return localResult;
  }
}
