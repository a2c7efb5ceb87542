/*
 * Submits one review item. The click sets the action to "action_tj" and fills the query fields,
 * then shows a new loading dialog built with the activity.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorlalia.util.LoadingDialog;

final class GzShSubmitClickListener implements
    View.OnClickListener
{
  private JSONObject json;

  private String action;

  final GetZgzShActivity activity;

  public GzShSubmitClickListener(GetZgzShActivity activity, JSONObject json,
      String id)
  {
    this.activity = activity;
    this.json = json;
    this.action = id;
  }

  @Override
  public final void onClick(View widget)
  {
    activity.action = "action_tj";
    // queryId takes the id passed to the constructor. queryType takes the record's JSON "id",
    // falling back to "" when that key is missing.
    activity.queryId = action;
    try {
      activity.queryType = json.getString("id");
    }
    catch (JSONException ex) {
      activity.queryType = "";
      ex.printStackTrace();
    }
    activity.loader = new LoadingDialog(activity.context, activity);
    activity.loader.showLoadingDialog();
  }
}
