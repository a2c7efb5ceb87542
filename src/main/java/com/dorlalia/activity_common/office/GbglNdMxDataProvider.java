/*
 * Turns a JSONArray of rows into the TripleListResult that GetGbglNdGzjhMxListActivity displays.
 * load rebuilds three lists on the activity: detailHeaders holds the JSON keys to read,
 * detailFooters their display labels in the same order, and detailRows one map per row keyed by
 * those JSON keys. The same list objects stay in the activity's fields and are passed to the
 * result.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class GbglNdMxDataProvider
  implements DataLoader
{
  final GetGbglNdGzjhMxListActivity owner;
  private JSONArray rows;

  public GbglNdMxDataProvider(GetGbglNdGzjhMxListActivity paramGetGbglNdGzjhMxListActivity, JSONArray paramJSONArray)
  {
    this.owner = paramGetGbglNdGzjhMxListActivity;
    this.rows = paramJSONArray;
  }

  @Override
  public final TripleListResult load()
  {
    this.owner.detailRows = new ArrayList();
    this.owner.detailHeaders = new ArrayList();
    // Keys here pair by index with the labels added below; adding a column means adding to both
    // lists in the same order.
    this.owner.detailHeaders.add("jhgzxm");
    this.owner.detailHeaders.add("yf");
    this.owner.detailFooters = new ArrayList();
    this.owner.detailFooters.add("计划工作项目");
    this.owner.detailFooters.add("月份");
    TripleListResult localResult = null;
    try
    {
      JSONArray localJSONArray = this.rows;
      // A null or empty array skips the loop but still produces a result with an empty row list.
      if ((localJSONArray != null) && (localJSONArray.length() != 0))
      {
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          HashMap localHashMap = new HashMap();
          // Each key is read as a string from the row's JSONObject; only a key equal to "btn"
          // would get the fixed label instead, and neither key here matches.
          for (int j = 0; j < this.owner.detailHeaders.size(); j++)
            if (((String)this.owner.detailHeaders.get(j)).equals("btn"))
              localHashMap.put(this.owner.detailHeaders.get(j), "查看");
            else
              localHashMap.put(this.owner.detailHeaders.get(j), localJSONArray.getJSONObject(i).getString((String)this.owner.detailHeaders.get(j)));
          this.owner.detailRows.add(localHashMap);
        }
      }
      localResult = new TripleListResult(this.owner.detailHeaders, this.owner.detailFooters, this.owner.detailRows, null);
    }
    catch (Exception localException)
    {
    }
    catch (Throwable localThrowable)
    {
    }
    // Null when any JSON read fails, for example a row missing "yf", since the catch blocks
    // swallow the error.
    return localResult;
  }
}
