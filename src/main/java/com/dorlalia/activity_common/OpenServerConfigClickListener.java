/*
 * Opens the ServerPathConfig screen from the server-edit screen with an explicit intent;
 * UpdateServerActivity is not finished here, so it keeps running beneath.
 */
package com.dorlalia.activity_common;

import android.content.Intent;
import android.view.View;

/* 功能：从修改界面中点击进入自定义服务器地址界面的事件监听器 */
final class OpenServerConfigClickListener implements View.OnClickListener {

    final UpdateServerActivity owner;

    OpenServerConfigClickListener(final UpdateServerActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(owner, ServerPathConfig.class);
        owner.startActivity(intent);
    }
}
