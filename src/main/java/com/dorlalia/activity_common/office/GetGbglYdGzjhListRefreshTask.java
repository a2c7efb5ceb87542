/*
 * Runnable that loads the next page for GetGbglYdGzjhListActivity, keeps the response in
 * selectedValue, and posts message 1 to the activity's handler.
 */
package com.dorlalia.activity_common.office;

final class GetGbglYdGzjhListRefreshTask implements Runnable {

    final GetGbglYdGzjhListActivity activity;

    GetGbglYdGzjhListRefreshTask(GetGbglYdGzjhListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // pageNo is held as a decimal string and must parse as an int; for example, "1" becomes
        // "2".
        activity.pageNo = "" + (Integer.valueOf(activity.pageNo) + 1);
        String str = activity.requestData();
        synchronized (str) {
            activity.selectedValue = "";
            // A trimmed response of "0" leaves selectedValue empty.
            if (!str.trim().equals("0")) {
                activity.selectedValue = str;
            }
        }
        activity.handler.sendEmptyMessage(1);

    }
}
