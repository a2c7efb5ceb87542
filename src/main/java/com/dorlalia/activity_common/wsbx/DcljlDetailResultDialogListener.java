/*
 * Dialog button handler that calls startBackRequest only when the activity's resultCode equals
 * "1". Because the literal is the receiver of equals, a null resultCode does not throw.
 */
package com.dorlalia.activity_common.wsbx;

import android.content.DialogInterface;

final class DcljlDetailResultDialogListener implements android.content.DialogInterface.OnClickListener {
    final GetDcljlDetailActivity activity;

 DcljlDetailResultDialogListener(GetDcljlDetailActivity getdcljldetailactivity) {
     this.activity = getdcljldetailactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        if("1".equals(this.activity.resultCode)) {
        	this.activity.startBackRequest();
        }
    }
}
