/*
 * Forwards a click on the attached view to startReturnLoad on the owning GetDbgzDetailActivity;
 * which view was clicked plays no part.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class DetailRefreshTapListener
  implements View.OnClickListener
{
  final GetDbgzDetailActivity owner;

  DetailRefreshTapListener(GetDbgzDetailActivity paramGetDbgzDetailActivity)
  {
    this.owner = paramGetDbgzDetailActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.startReturnLoad();
  }
}
