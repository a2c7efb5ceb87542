/*
 * Builds table data for a detail screen from the JSON array text in the activity's resultText. Two
 * parallel lists are created on the activity: rowList holds the ten JSON keys, and cellList holds
 * the display captions at the same positions. Each array element becomes a key-to-string map that
 * is added to headerList. All three lists are returned inside a TripleListResult whose fourth
 * argument is null.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class GzCxDetailLoader implements
    DataLoader
{
  final GetZgzCxDetailActivity activity;

  public GzCxDetailLoader(GetZgzCxDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final TripleListResult load()
  {
    TripleListResult result = null;
    activity.headerList = new ArrayList<Map<String, String>>();
    activity.rowList = new ArrayList<String>();
    activity.rowList.add("jb");
    activity.rowList.add("rq");
    activity.rowList.add("qisj");
    activity.rowList.add("nr");
    activity.rowList.add("fzbm");
    activity.rowList.add("xtbm");
    activity.rowList.add("dd");
    activity.rowList.add("cjry");
    activity.rowList.add("bz");
    activity.rowList.add("fzr");
    // The captions must stay in the same order as rowList, because they are matched by index.
    activity.cellList = new ArrayList<String>();
    activity.cellList.add("学校");
    activity.cellList.add("日期");
    activity.cellList.add("时段");
    activity.cellList.add("内容");
    activity.cellList.add("负责部门");
    activity.cellList.add("协同部门");
    activity.cellList.add("地点");
    activity.cellList.add("参与人员");
    activity.cellList.add("备注");
    activity.cellList.add("负责人");
    try {
      // debug message, built but never written out
      String message = "data=" + activity.resultText;
      JSONArray jsonArray = new JSONArray(activity.resultText);
      // index records the number of records, so an array of 3 objects gives index 3 and three
      // rows.
      activity.index = jsonArray.length();
      for (int i = 0; i < activity.index; ++i) {
        Map<String, String> item = new HashMap<String, String>();
        for (int j = 0; j < activity.rowList.size(); ++j) {
          activity.rowList.get(j);
          // If any of the ten keys is missing, getString throws. That ends the loop and skips
          // building the result.
          item.put(activity.rowList.get(j), jsonArray.getJSONObject(i).getString(activity.rowList.get(j)));
        }
        activity.headerList.add(item);
      }
      result = new TripleListResult(activity.rowList, activity.cellList,
          activity.headerList, null);
    }
    catch (Exception ex)
    {
    }
    catch (Throwable ex)
    {
    }
    // This is null when parsing failed, and headerList may then hold only the rows built before
    // the failure.
    return result;
  }
}
