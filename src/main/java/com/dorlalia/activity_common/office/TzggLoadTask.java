/*
 * Fetches the next page of notices through loadNextPage and posts it to the activity's handler as
 * message 4, with the list in obj.
 */
package com.dorlalia.activity_common.office;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class TzggLoadTask implements Runnable {
	final GetOaTzggActivity activity;
    TzggLoadTask(final GetOaTzggActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        List newList = new ArrayList();
        newList = activity.loadNextPage();
        Message m = new Message();
        m.what = 4;
        // arg1 carries the page size. A null page would throw here before any message is sent.
        m.arg1 = newList.size();
        m.obj = newList;
        activity.handler.sendMessage(m);
    }
}
