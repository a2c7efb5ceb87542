/*
 * Reloads the query list activity when the date popup opened by the parent listener reports a
 * refresh, reaching the activity through that parent.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class GzCxListDateCallback implements RefreshCallback
{
  final GzCxListDateClickListener parent;

  GzCxListDateCallback(GzCxListDateClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onRefresh()
  {
    parent.activity.reload();
  }
}
