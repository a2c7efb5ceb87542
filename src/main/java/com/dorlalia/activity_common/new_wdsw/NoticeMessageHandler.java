/*
 * Main-thread handler for the Cdzy_Tz_Activity list. Message 0 ends a refresh; message 1 loads the
 * list in query unless it is "0", then ends the load-more; any other code goes to the default
 * Handler.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.os.Handler;
import android.os.Message;

final class NoticeMessageHandler extends Handler {

    NoticeMessageHandler(final Cdzy_Tz_Activity activity) {
        this.activity = activity;
        
    }
    
    final Cdzy_Tz_Activity activity;
    
    // 0: loading started, 1: next page loaded
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.dynamicList.onRefreshComplete();
        } else if (msg.what == 1) {
            if (!activity.query.trim().equals("0"))
                activity.loadList(activity.query);
            // Runs whether or not a list was loaded, so the load-more state always ends.
            activity.dynamicList.onLoadMoreComplete();
        } else {
            super.handleMessage(msg);
        }
    }
}
