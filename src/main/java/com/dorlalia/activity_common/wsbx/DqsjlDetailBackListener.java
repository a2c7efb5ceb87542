/*
 * Click handler whose only action is to call startBackRequest on the detail activity it was
 * constructed with.
 */
package com.dorlalia.activity_common.wsbx;

import android.view.View;

final class DqsjlDetailBackListener implements android.view.View.OnClickListener {
    final GetDqsjlDetailActivity activity;

 DqsjlDetailBackListener(GetDqsjlDetailActivity getdqsjldetailactivity) {
     this.activity = getdqsjldetailactivity;
    }

    @Override
    public final void onClick(View view) {
    	this.activity.startBackRequest();
    }
}
