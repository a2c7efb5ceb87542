/*
 * Click handler whose only action is to call startBackRequest on the detail activity it was
 * constructed with.
 */
package com.dorlalia.activity_common.wsbx;

import android.view.View;

final class DcljlDetailConfirmListener implements android.view.View.OnClickListener {
    final GetDcljlDetailActivity activity;

    DcljlDetailConfirmListener(GetDcljlDetailActivity getdcljldetailactivity) {
     this.activity = getdcljldetailactivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startBackRequest();
    }
}
