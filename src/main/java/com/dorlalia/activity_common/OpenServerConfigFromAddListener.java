/*
 * Opens the ServerPathConfig screen from the add-data screen with an explicit intent;
 * AddSchoolInfoActivity is not finished here, so it keeps running beneath.
 */
package com.dorlalia.activity_common;

import android.content.Intent;
import android.view.View;

/* 功能：从"添加数据"点击进入自定义服务器地址的事件监听 */
final class OpenServerConfigFromAddListener implements View.OnClickListener {

    final AddSchoolInfoActivity owner;

    OpenServerConfigFromAddListener(final AddSchoolInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(owner, ServerPathConfig.class);
        owner.startActivity(intent);
    }
}
