/*
 * Click handler that finishes the detail activity it was constructed with, and does nothing else.
 */
package com.dorlalia.activity_common.wsbx;

import android.view.View;

final class BxqkDetailCloseListener implements android.view.View.OnClickListener {
    final GetBxqkDetailActivity activity;

    BxqkDetailCloseListener(GetBxqkDetailActivity getbxqkdetailactivity) {
     this.activity = getbxqkdetailactivity;
    }

    @Override
    public final void onClick(View view) {
    	this.activity.finish();
    }
}
