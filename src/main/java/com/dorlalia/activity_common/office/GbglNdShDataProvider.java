/*
 * Builds a one-row TripleListResult from a single JSONObject for GetGbglNdGzjhShActivity. load
 * resets approverItems to the JSON keys "jhr" and "nd", resultItems to their labels in the same
 * order, and statusItems to a list holding one map of key to string value.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class GbglNdShDataProvider
  implements DataLoader
{
  final GetGbglNdGzjhShActivity owner;
  private JSONObject detail;

  public GbglNdShDataProvider(GetGbglNdGzjhShActivity paramGetGbglNdGzjhShActivity, JSONObject paramJSONObject)
  {
    this.owner = paramGetGbglNdGzjhShActivity;
    this.detail = paramJSONObject;
  }

  @Override
  public final TripleListResult load()
  {
    this.owner.statusItems = new ArrayList();
    this.owner.approverItems = new ArrayList();
    this.owner.approverItems.add("jhr");
    this.owner.approverItems.add("nd");
    this.owner.resultItems = new ArrayList();
    this.owner.resultItems.add("计划人");
    this.owner.resultItems.add("年度");
    TripleListResult localResult = null;
    try
    {
      JSONObject localJSONObject = this.detail;
      HashMap localHashMap = new HashMap();
      // Unlike the array providers there is no null check: a null detail or a missing key throws,
      // and load returns null.
      for (int i = 0; i < this.owner.approverItems.size(); i++)
        localHashMap.put(this.owner.approverItems.get(i), localJSONObject.getString((String)this.owner.approverItems.get(i)));
      this.owner.statusItems.add(localHashMap);
      // Returning inside the try means the null local below is reached only after an exception.
      return new TripleListResult(this.owner.approverItems, this.owner.resultItems, this.owner.statusItems, null);
    }
    catch (Exception localException)
    {
    }
    catch (Throwable localThrowable)
    {
    }
    return localResult;
  }
}
