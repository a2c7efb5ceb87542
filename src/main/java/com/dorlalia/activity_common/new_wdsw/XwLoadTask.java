/*
 * Background step that advances Cdzy_Xw_Activity to the next page, requests its list, stores the
 * reply in query and signals the handler with message 1.
 */
package com.dorlalia.activity_common.new_wdsw;

final class XwLoadTask implements Runnable {

    XwLoadTask(final Cdzy_Xw_Activity activity) {
        this.activity = activity;
        
    }
    
    final Cdzy_Xw_Activity activity;
    
    @Override
    public final void run() {
        // page must hold decimal text, or parsing throws; "2" becomes "3".
        activity.page = "" + (1 + Integer.valueOf(activity.page).intValue());
        
        String list = activity.requestList();
        synchronized (list) {
            activity.query = "";
            // A reply of "0" leaves query empty instead of "0".
            if (!list.trim().equals("0"))
                activity.query = list;
        }
        activity.handler.sendEmptyMessage(1);
    }
}
