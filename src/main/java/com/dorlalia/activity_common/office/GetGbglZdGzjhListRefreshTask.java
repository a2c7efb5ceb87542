/*
 * Runnable that fetches the next page for GetGbglZdGzjhListActivity, stores the response in
 * searchText, and posts message 1 to the activity's handler.
 */
package com.dorlalia.activity_common.office;

final class GetGbglZdGzjhListRefreshTask implements Runnable {

    final GetGbglZdGzjhListActivity activity;

    GetGbglZdGzjhListRefreshTask(GetGbglZdGzjhListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // page is a decimal string that must parse as an int; for example, "3" becomes "4".
        activity.page = "" + (Integer.valueOf(activity.page) + 1);
        String str = activity.fetchData();
        synchronized (str) {
            activity.searchText = "";
            // A trimmed response of "0" leaves searchText as an empty string.
            if (!str.trim().equals("0")) {
                activity.searchText = str;
            }
        }
        activity.handler.sendEmptyMessage(1);

    }
}
