/*
 * Background task that advances pageIndex by one, fetches that page into extraText, and then
 * signals the handler with message 1 so the page is appended on the main thread.
 */
package com.dorlalia.activity_common.office;

final class TzggPublishListTjzdLoadTask implements Runnable {
	final GetOaTzggPublishListActivity_tjzd activity;

    TzggPublishListTjzdLoadTask(GetOaTzggPublishListActivity_tjzd tzggPublishListTjzdActivity) {
        activity = tzggPublishListTjzdActivity;
    }
	
	@Override
	public final void run() {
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
