/*
 * Places a call to the contact number shown on a GetDqsjlDetailActivity when clicked. The number
 * is read from the activity's contactView at click time.
 */
package com.dorlalia.activity_common.wsbx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 点击联系电话直接拨号
 */
final class DqsjlContactClickListener implements View.OnClickListener {
    final GetDqsjlDetailActivity activity;

    DqsjlContactClickListener(GetDqsjlDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // ACTION_CALL starts the call directly and needs the CALL_PHONE permission. For example,
        // the text "12345" becomes "tel:12345".
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.contactView.getText()));
        activity.startActivity(intent);
    }
}
