/*
 * Starts editing one request. The click sets the action to "action_modify", keeps the clicked
 * record's JSON as currentItem, and then shows a new loading dialog built with the activity.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import org.json.JSONObject;

import com.dorlalia.util.LoadingDialog;

final class GzSqModifyClickListener implements
    View.OnClickListener
{
  private JSONObject json;

  private String action;

  final GetZgzSqActivity activity;

  public GzSqModifyClickListener(GetZgzSqActivity activity, JSONObject json,
      String id)
  {
    this.activity = activity;
    this.json = json;
    this.action = id;
  }

  @Override
  public final void onClick(View widget)
  {
    // The action and the current item are set before the dialog appears, so both are in place when
    // loading starts.
    activity.action = "action_modify";
    activity.currentItem = json;
    activity.loader = new LoadingDialog(activity.context, activity);
    activity.loader.showLoadingDialog();
  }
}
