package com.dorlalia.activity_common.new_zsyx.page;

import com.dorlalia.activity_common.listener.RefreshCallback;

/**
 * Refresh callback for the popup of ZsyxBdqkActivity
 * Package-private refresh callback class
 */
final class ZsyxBdqkPopupCallback implements RefreshCallback {
    final ZsyxBdqkPopupClickListener owner;

    ZsyxBdqkPopupCallback(ZsyxBdqkPopupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
    }
}
