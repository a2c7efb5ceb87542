/*
 * Selection callback for GetBxqkActivity: when the reported flag is false it switches the activity
 * to list mode and reloads its list, while a true flag does nothing.
 */
package com.dorlalia.activity_common.wsbx;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class BxqkRefreshListener implements SelectionCallback {
    final GetBxqkActivity activity;

    BxqkRefreshListener(GetBxqkActivity getbxqkactivity) {
        this.activity = getbxqkactivity;
    }

    @Override
    public final void onSelectionChanged(Object obj, boolean flag) {
        String s1 = "notify" + flag;
        if(!flag) {
            this.activity.mode = "list";
            this.activity.refreshList();
        }
    }
}
