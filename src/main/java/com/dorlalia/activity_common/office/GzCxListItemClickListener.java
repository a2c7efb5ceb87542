/*
 * Lets the query list open a detail screen. Selecting a row saves the row's JSON "id" in
 * beginDate, and a later click passes that value to GetZgzCxDetailActivity.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

final class GzCxListItemClickListener implements
    View.OnClickListener, ItemSelectListener
{
  final GetZgzCxListActivity activity;

  GzCxListItemClickListener(GetZgzCxListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(ListItem sender)
  {
    try {
      // The selected row's data must be a JSONObject. If it has no "id", beginDate is left empty
      // and the detail screen receives "" as its data.
      activity.beginDate = ((JSONObject) sender.getData()).getString("id");
    }
    catch (JSONException ex) {
      ex.printStackTrace();
      activity.beginDate = "";
    }
  }

  @Override
  public final void onClick(View badge)
  {
    // The click uses whatever beginDate currently holds, so a row must be selected first for the
    // intent to carry that row's id.
    Intent intent = new Intent(activity.context, GetZgzCxDetailActivity.class);
    intent.putExtra("data", activity.beginDate);
    ((Activity) activity.context).startActivity(intent);
  }
}
