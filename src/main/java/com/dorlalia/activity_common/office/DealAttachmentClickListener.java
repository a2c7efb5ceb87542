/*
 * Opens the attachment list screen for one item, passing the item's JSON as text under "data"
 * together with the action code "fj".
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

final class DealAttachmentClickListener implements
    View.OnClickListener
{
  private final JSONObject json;

  final GetZbgzDealActivity activity;

  DealAttachmentClickListener(GetZbgzDealActivity activity, JSONObject item)
  {
    this.activity = activity;
    json = item;
  }

  @Override
  public final void onClick(View button)
  {
    Intent intent = new Intent();
    intent.putExtra("data", json.toString());
    intent.putExtra("action", "fj");
    // The activity's context is cast to Activity to start the screen, so that context must be an
    // Activity when the click happens.
    intent.setClass(activity.context, AttachmentListActivity.class);
    ((Activity) activity.context).startActivity(intent);
  }
}
