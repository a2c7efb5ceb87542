/*
 * Selection callback that asks GetFdyBjgzydActivity to reload its selection only when notify is
 * false; when notify is true it does nothing further, and the data argument is never read.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class FdyBjgzydRefreshCallback implements SelectionCallback {

    FdyBjgzydRefreshCallback(final GetFdyBjgzydActivity activity) {
        this.activity = activity;
        
    }
    
    final GetFdyBjgzydActivity activity;
    
    @Override
    public final void onSelectionChanged(Object data, boolean notify) {
        String tag = GetFdyBjgzydActivity.tag;
        String message = "notify" + notify;
        if (!notify)
            activity.loadSelection();
            
    }
}
