/*
 * Routes taps in the server-configuration menu to other screens by the row's label. Each row is a
 * HashMap whose "ItemText" entry holds the label. "返回" opens LoginActivity, "添加"
 * AddSchoolInfoActivity, "删除" DeleteServerActivity and "修改" UpdateServerActivity. Any other label
 * does nothing.
 */
package com.dorlalia.activity_common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/* 服务地址配置列表的单击事件监听器 */
final class ServerListItemClickListener implements AdapterView.OnItemClickListener {
    final ServerPathConfig owner;

    ServerListItemClickListener(final ServerPathConfig owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3) {

        // The cast is unchecked, so the adapter is expected to hold HashMap rows; a row without
        // "ItemText" yields null, which the label-first equals calls treat as no match.
        @SuppressWarnings("unchecked")
        final HashMap<String, Object> item = (HashMap<String, Object>) arg0.getItemAtPosition(arg2);
        final String itemText = (String) item.get("ItemText");

        if ("返回".equals(itemText)) {

            final Intent intent = new Intent(owner, LoginActivity.class);
            owner.startActivity(intent);

        } else if ("添加".equals(itemText)) {

            final Intent intent = new Intent(owner, AddSchoolInfoActivity.class);
            owner.startActivity(intent);

        } else if ("删除".equals(itemText)) {

            final Intent intent = new Intent(owner, DeleteServerActivity.class);
            owner.startActivity(intent);

        } else if ("修改".equals(itemText)) {

            final Intent intent = new Intent(owner, UpdateServerActivity.class);
            owner.startActivity(intent);
        }
    }
}
