/*
 * A click opens an AnchorPopup on GetGbglYdGzjhCxActivity's context, anchored to the button given
 * at construction, with a GbglYdCxDialogCallback so a refresh from the popup starts the activity's
 * "action_getlist" loading.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.dorlalia.activity_common.widget.AnchorPopup;

final class GbglYdCxDialogClickListener
  implements View.OnClickListener
{
  final GetGbglYdGzjhCxActivity owner;
  /**
   * The popup's anchor, fixed for this listener's lifetime; it need not be the clicked view.
   */
  private Button button;

  public GbglYdCxDialogClickListener(GetGbglYdGzjhCxActivity paramGetGbglYdGzjhCxActivity, Button paramButton)
  {
    this.owner = paramGetGbglYdGzjhCxActivity;
    this.button = paramButton;
  }

  @Override
  public final void onClick(View paramView)
  {
    AnchorPopup localAnchorPopup = new AnchorPopup((Activity)this.owner.context);
    localAnchorPopup.setCallback(new GbglYdCxDialogCallback(this));
    localAnchorPopup.show(this.button, 3);
  }
}
