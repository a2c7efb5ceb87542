/*
 * Opens a date popup anchored to the given button and registers a callback that reloads the list,
 * so a refresh from the popup refreshes the results.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.dorlalia.activity_common.widget.AnchorPopup;

final class GzCxListDateClickListener implements
    View.OnClickListener
{
  private Button button;

  final GetZgzCxListActivity activity;

  public GzCxListDateClickListener(GetZgzCxListActivity activity,
      Button button)
  {
    this.activity = activity;
    this.button = button;
  }

  @Override
  public final void onClick(View v)
  {
    // The context is cast to Activity, which holds only if the list screen's context is an
    // Activity.
    AnchorPopup picker = new AnchorPopup((Activity) activity.context);
    picker.setCallback(new GzCxListDateCallback(this));
    picker.show(button, 1);
  }
}
