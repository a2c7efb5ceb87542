package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.callback.ActivityRefreshCallback;

public final class YktYeRefreshCallback implements ActivityRefreshCallback {

    public YktYeRefreshCallback(final Cdzy_Ykt_Ye_Activity activity) {
        this.activity = activity;
        
    }
    
    final Cdzy_Ykt_Ye_Activity activity;
    
    @Override
    public final void onRefresh() {
        activity.renderTable();
    }
}
