/*
 * Calls the activity's initPicker when a selection callback reports a false flag; a true flag is
 * ignored.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class ZhengxuanLoadCallback implements SelectionCallback {
    final ZhengxuanActivity activity;

    ZhengxuanLoadCallback(ZhengxuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object selected, boolean completed) {
        if (!completed) {
            this.activity.initPicker();
        }
    }
}
