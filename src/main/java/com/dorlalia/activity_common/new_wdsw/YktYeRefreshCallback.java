/*
 * Refresh callback that redraws the Cdzy_Ykt_Ye_Activity table by calling renderTable; it calls no
 * load method itself.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.listener.RefreshCallback;

public final class YktYeRefreshCallback implements RefreshCallback {

    public YktYeRefreshCallback(final Cdzy_Ykt_Ye_Activity activity) {
        this.activity = activity;
        
    }
    
    final Cdzy_Ykt_Ye_Activity activity;
    
    @Override
    public final void onRefresh() {
        activity.renderTable();
    }
}
