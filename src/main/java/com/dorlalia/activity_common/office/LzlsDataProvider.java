/*
 * Parses the activity's data string as a JSON array into the TripleListResult shown by
 * GetDbgzLzlsActivity. load resets keys to six JSON field names and titles to six column labels in
 * matching order, then fills rows with one map per array element and stores the element count in
 * index.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class LzlsDataProvider
  implements DataLoader
{
  final GetDbgzLzlsActivity owner;

  public LzlsDataProvider(GetDbgzLzlsActivity paramGetDbgzLzlsActivity)
  {
    this.owner = paramGetDbgzLzlsActivity;
  }

  @Override
  public final TripleListResult load()
  {
    this.owner.rows = new ArrayList();
    this.owner.keys = new ArrayList();
    this.owner.keys.add("bt");
    this.owner.keys.add("xm");
    this.owner.keys.add("qssj");
    this.owner.keys.add("yj");
    this.owner.keys.add("yjtjsj");
    this.owner.keys.add("clzt");
    this.owner.titles = new ArrayList();
    this.owner.titles.add("环节名称");
    this.owner.titles.add("姓名");
    this.owner.titles.add("签收时间");
    this.owner.titles.add("意见");
    this.owner.titles.add("意见提交时间");
    this.owner.titles.add("处理状态");
    TripleListResult localResult = null;
    try
    {
      // data must be JSON array text; null, malformed or object text throws here and load returns
      // null.
      JSONArray localJSONArray = new JSONArray(this.owner.data);
      // index serves as the loop bound, so an array of 3 elements gives index 3 and reads elements
      // 0 to 2.
      this.owner.index = localJSONArray.length();
      for (int i = 0; i < this.owner.index; i++)
      {
        HashMap localHashMap = new HashMap();
        for (int j = 0; j < this.owner.keys.size(); j++)
          localHashMap.put(this.owner.keys.get(j), localJSONArray.getJSONObject(i).getString((String)this.owner.keys.get(j)));
        this.owner.rows.add(localHashMap);
      }
      return new TripleListResult(this.owner.keys, this.owner.titles, this.owner.rows, null);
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
