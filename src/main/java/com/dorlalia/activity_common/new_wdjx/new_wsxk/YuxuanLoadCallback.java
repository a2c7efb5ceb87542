/*
 * Calls the activity's openSubmitPage when a selection callback arrives with a false flag; a true
 * flag does nothing.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class YuxuanLoadCallback implements SelectionCallback {
    final YuxuanActivity activity;

    YuxuanLoadCallback(YuxuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object item, boolean checked) {
        if (!checked) {
            activity.openSubmitPage();
        }
    }
}
