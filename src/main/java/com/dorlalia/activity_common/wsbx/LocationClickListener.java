/*
 * Places a call to the number held in a GetBxqkDetailActivity's locationView when clicked. The
 * text is read at click time.
 */
package com.dorlalia.activity_common.wsbx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 点击联系电话直接拨号
 */
final class LocationClickListener implements View.OnClickListener {
    final GetBxqkDetailActivity activity;

    LocationClickListener(GetBxqkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // ACTION_CALL starts the call directly and needs the CALL_PHONE permission. For example,
        // the text "12345" becomes "tel:12345".
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.locationView.getText()));
        activity.startActivity(intent);
    }
}
