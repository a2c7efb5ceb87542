/*
 * Selection callback that asks GetFdyCfxxActivity to reload its selection only when notify is
 * false; when notify is true it does nothing further, and the data argument is never read.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class FdyCfxxRefreshCallback implements SelectionCallback {

    FdyCfxxRefreshCallback(final GetFdyCfxxActivity activity) {
        this.activity = activity;
        
    }
    
    final GetFdyCfxxActivity activity;
    
    @Override
    public final void onSelectionChanged(Object data, boolean notify) {
        String tag = GetFdyCfxxActivity.tag;
        String message = "notify" + notify;
        if (!notify)
            activity.loadSelection();
            
    }
}
