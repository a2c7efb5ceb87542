/*
 * Reacts to a selection change by having GetFdyJfxxActivity run queryStudents again, but only when
 * the change comes with notify set to false.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class FdyJfxxRefreshCallback implements SelectionCallback {

    FdyJfxxRefreshCallback(final GetFdyJfxxActivity activity) {
        this.activity = activity;
        
    }
    
    final GetFdyJfxxActivity activity;
    
    @Override
    public final void onSelectionChanged(Object data, boolean notify) {
        String message = "notify" + notify;
        // A true notify flag leaves the student list untouched.
        if (!notify)
            activity.queryStudents();
            
    }
}
