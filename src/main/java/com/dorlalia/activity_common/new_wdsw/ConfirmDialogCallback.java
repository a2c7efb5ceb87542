/*
 * Popup callback that reloads the data of the Cdzy_Ykt_Jy_Activity on refresh, reaching the
 * activity through the click listener that created it.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class ConfirmDialogCallback implements RefreshCallback {

    ConfirmDialogCallback(final ConfirmDialogClickListener listener) {
        this.listener = listener;
        
    }
    
    final ConfirmDialogClickListener listener;
    
    @Override
    public final void onRefresh() {
        listener.activity.loadData();
    }
}
