/*
 * Click handler that calls a phone number fixed at construction, by firing an ACTION_CALL intent
 * from the owning activity.
 */
package com.dorlalia.activity_common.rs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨号按钮点击响应类
 */
final class DialClickListener implements View.OnClickListener {
    /**
     * 父容器
     */
    final GetGrxxActivity activity;
    /**
     * 保存的电话号码
     */
    private String phoneNumber;
    
    public DialClickListener(GetGrxxActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    /**
     * 直接拨打保存的电话号码
     */
    @Override
    public final void onClick(View v) {
        // ACTION_CALL places the call at once instead of opening the dialer, and Android requires
        // the CALL_PHONE permission for it. The number is inserted into the tel: URI as given.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }
}
