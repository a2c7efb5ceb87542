package com.dorlalia.activity_common.office;

final class GetGbglZdGzjhListRefreshTask implements Runnable {

    final GetGbglZdGzjhListActivity activity;

    GetGbglZdGzjhListRefreshTask(GetGbglZdGzjhListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.pageNo = "" + (Integer.valueOf(activity.pageNo) + 1);
        String str = activity.requestData();
        synchronized (str) {
            activity.responseJson = "";
            if (!str.trim().equals("0")) {
                activity.responseJson = str;
            }
        }
        activity.handler.sendEmptyMessage(1);

    }
}
