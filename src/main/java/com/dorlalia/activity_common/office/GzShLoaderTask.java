/*
 * Turns one JSON record into the table result for the review screen. It fills the activity's three
 * lists with the field keys, their matching column labels and a single row, then wraps them in a
 * TripleListResult.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class GzShLoaderTask implements DataLoader
{
  final GetZgzShActivity activity;
  private JSONObject json;

  public GzShLoaderTask(GetZgzShActivity activity, JSONObject json)
  {
    this.activity = activity;
    this.json = json;
  }

  @Override
  public final TripleListResult load()
  {
    // All three lists are rebuilt on each call, so any earlier results stored on the activity are
    // discarded.
    activity.pendingList = new ArrayList<Map<String, String>>();
    activity.approvedList = new ArrayList<String>();
    // Key order matters because each key pairs by position with the label at the same index in
    // rejectedList; for example, "sqr" pairs with "申请人".
    activity.approvedList.add("id");
    activity.approvedList.add("date");
    activity.approvedList.add("time");
    activity.approvedList.add("content");
    activity.approvedList.add("type");
    activity.approvedList.add("dep");
    activity.approvedList.add("address");
    activity.approvedList.add("sqr");
    activity.rejectedList = new ArrayList<String>();
    activity.rejectedList.add("记录号");
    activity.rejectedList.add("日期");
    activity.rejectedList.add("时间");
    activity.rejectedList.add("内容");
    activity.rejectedList.add("级别");
    activity.rejectedList.add("负责部门");
    activity.rejectedList.add("地点");
    activity.rejectedList.add("申请人");

    TripleListResult result = null;
    try {
      // getString throws when any of the eight keys is missing. The row is then never added, and
      // load returns null.
      JSONObject jsonObject = this.json;
      Map<String, String> item = new HashMap<String, String>();
      for (int j = 0; j < activity.approvedList.size(); ++j) {
        item.put((String) activity.approvedList.get(j),
            jsonObject.getString((String) activity.approvedList.get(j)));
      }
      activity.pendingList.add(item);
      result = new TripleListResult(activity.approvedList, activity.rejectedList,
          activity.pendingList, null);
    }
    catch (Exception ex) {
    }
    catch (Throwable ex) {
    }
    return result;
  }
}
