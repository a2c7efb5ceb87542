/*
 * Rebuilds the detail screen after a dialog button is pressed, but only when the activity's
 * returnValue is "1".
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;
import android.view.View;

final class DealRefreshDialogListener implements
    DialogInterface.OnClickListener
{
  final GetZbgzDealActivity activity;

  DealRefreshDialogListener(GetZbgzDealActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface d, int sender)
  {
    if ("1".equals(activity.returnValue)) {
      if (activity.state.equals("0")) {
        // The state is changed in the raw JSON text, so only the exact spacing-free form
        // "state":"0" (or "-2" below) becomes "state":"1". Any other state leaves the text
        // unchanged.
        activity.dataJson = activity.dataJson.replace("\"state\":\"0\"", "\"state\":\"1\"");
      }
      else if (activity.state.equals("-2")) {
        activity.dataJson = activity.dataJson.replace("\"state\":\"-2\"", "\"state\":\"1\"");
      }
      // The old form views are cleared before createContentView builds the new layout from the
      // edited JSON.
      activity.formLayout.removeAllViews();
      View contentView = activity.createContentView(activity.dataJson);
      activity.setContentView(contentView);
    }
  }
}
