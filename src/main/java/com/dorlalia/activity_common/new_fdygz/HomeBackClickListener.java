/*
 * Forwards any click on the view it is attached to into onBackPressed of the held
 * WjtfjlHomeActivity, so the click acts like Back.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.view.View;

final class HomeBackClickListener implements android.view.View.OnClickListener {
  final WjtfjlHomeActivity activity;

  HomeBackClickListener(WjtfjlHomeActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.onBackPressed();
  }
}
