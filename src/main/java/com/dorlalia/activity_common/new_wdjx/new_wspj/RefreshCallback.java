/*
 * On refresh, sets the activity's table background to color 0, which is fully transparent in
 * Android ARGB, and then passes control to the activity's onComplete.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

public final class RefreshCallback implements com.dorlalia.activity_common.listener.RefreshCallback {
    final NetworkPJTJCXActivity activity;

    public RefreshCallback(NetworkPJTJCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.table.setBackgroundColor(0);
        activity.onComplete();
    }
}
