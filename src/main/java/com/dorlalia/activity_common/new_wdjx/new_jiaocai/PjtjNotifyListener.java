/*
 * Selection callback for JiaoCaiPJTJCXActivity that calls loadRound only when the reported flag is
 * false; a true flag is ignored.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class PjtjNotifyListener implements SelectionCallback {
    final JiaoCaiPJTJCXActivity activity;

    PjtjNotifyListener(JiaoCaiPJTJCXActivity jiaocaipjtjcxactivity) {
        activity = jiaocaipjtjcxactivity;
    }

    @Override
    public final void onSelectionChanged(Object obj, boolean flag) {
        if (!flag)
            activity.loadRound();
    }
}
