/*
 * Reacts to a selection change by asking GetZxjActivity to refreshData, but only when the change
 * comes with notify set to false.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class GetZxjRefreshCallback implements SelectionCallback {

    GetZxjRefreshCallback(final GetZxjActivity activity) {
        this.activity = activity;
        
    }

    final GetZxjActivity activity;
    
    @Override
    public final void onSelectionChanged(Object data, boolean notify) {
        String message = "notify" + notify;
        // With notify true, nothing is reloaded.
        if (!notify)
            activity.refreshData();
        
    }
}
