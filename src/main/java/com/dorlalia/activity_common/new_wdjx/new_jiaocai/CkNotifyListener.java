/*
 * Rebuilds the activity's adapter through initAdapter whenever the selection callback reports a
 * false flag. A true flag leaves the list untouched.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class CkNotifyListener implements SelectionCallback {
    final JiaoCaiCkActivity activity;

    CkNotifyListener(JiaoCaiCkActivity jiaocaickactivity) {
        activity = jiaocaickactivity;
    }

    @Override
    public final void onSelectionChanged(Object o, boolean flag) {
        (new StringBuilder("notify")).append(flag).toString();
        if (!flag) {
            activity.initAdapter();
        }
    }
}
