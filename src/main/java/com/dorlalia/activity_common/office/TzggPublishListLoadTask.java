/*
 * Background task that moves pageIndex to the next page, fetches its list data into extraText, and
 * signals the handler with message 1.
 */
package com.dorlalia.activity_common.office;

final class TzggPublishListLoadTask implements Runnable {
	final GetOaTzggPublishListActivity activity;

    TzggPublishListLoadTask(GetOaTzggPublishListActivity tzggPublishListActivity) {
        activity = tzggPublishListActivity;
    }
	
	@Override
	public final void run() {
		// The page number is a decimal string, so "2" becomes "3".
		activity.pageIndex = ((Integer.valueOf(activity.pageIndex)).intValue() + 1) + "";
		String result = activity.requestListData();
		synchronized (result) {
            activity.extraText = "";
			if (!result.trim().equals("0")) {
                activity.extraText = result;
			}
		}

        activity.handler.sendEmptyMessage(1);
	}

}
