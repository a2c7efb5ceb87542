/*
 * Click handler that places a phone call to the number given at construction, using the owning
 * GetXsdaActivity to start the call intent.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

//拨打电话
final class XsdaDialClickListener implements View.OnClickListener {
    final GetXsdaActivity activity;
    private String phoneNumber;

    public XsdaDialClickListener(GetXsdaActivity getXsdaActivity, String phoneNumber) {
        this.activity = getXsdaActivity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        // The stored number is appended to the tel: scheme as is and goes straight to Uri.parse.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }
}
