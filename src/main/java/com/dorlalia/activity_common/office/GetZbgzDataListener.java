/*
 * Serves the list screen in two roles. As a click handler it starts a fresh loading dialog, and as
 * the item selection handler it records which row was chosen.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class GetZbgzDataListener implements
    View.OnClickListener, ItemSelectListener
{
  final GetZbgzActivity activity;

  public GetZbgzDataListener(GetZbgzActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View badge)
  {
    activity.dataHolder = new LoadingDialog(activity);
    activity.dataHolder.showLoadingDialog();
  }

  @Override
  public final void onItemSelected(ListItem sender)
  {
    // The row's key becomes itemId and its status becomes recordId. Both are overwritten on every
    // selection, so only the last choice is kept.
    activity.itemId = sender.getKey();
    activity.recordId = sender.getStatus();
    // debug message, built but never written out
    String tag = GetZbgzActivity.logTag;
    String message = "id===" + activity.itemId + "recordId==" + activity.recordId;
  }
}
