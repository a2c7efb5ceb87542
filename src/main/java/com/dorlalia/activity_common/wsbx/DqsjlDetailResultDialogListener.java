/*
 * Dialog button handler that calls startBackRequest only when the activity's resultCode equals
 * "1". Because the literal is the receiver of equals, a null resultCode does not throw.
 */
package com.dorlalia.activity_common.wsbx;

import android.content.DialogInterface;

final class DqsjlDetailResultDialogListener implements android.content.DialogInterface.OnClickListener {
    final GetDqsjlDetailActivity activity;

 DqsjlDetailResultDialogListener(GetDqsjlDetailActivity getdqsjldetailactivity) {
     this.activity = getdqsjldetailactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        if("1".equals(this.activity.resultCode)) {
        	this.activity.startBackRequest();
        }
    }
}
