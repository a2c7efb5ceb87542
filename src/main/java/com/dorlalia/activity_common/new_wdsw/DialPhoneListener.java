/*
 * Click handler that places a phone call to a number fixed at construction, launching an
 * ACTION_CALL intent through the owning GetFdyXsdaDetailActivity.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DialPhoneListener implements View.OnClickListener {
    final GetFdyXsdaDetailActivity activity;

    private String phoneCode;

    public DialPhoneListener(GetFdyXsdaDetailActivity activity, String phoneCode) {
        this.activity = activity;
        this.phoneCode = phoneCode;
    }

    @Override
    public void onClick(View v) {
        String inputStr = phoneCode;
        // ACTION_CALL dials at once instead of opening the dialer, so the app needs the CALL_PHONE
        // permission; the number gets the tel: scheme prefix.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + inputStr));
        activity.startActivity(callIntent);
    }
}
