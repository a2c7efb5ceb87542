/*
 * Forwards each refresh callback to the owning Cdzy_Tsjy_Activity, which then rebuilds its table;
 * the listener keeps no other state.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.listener.RefreshCallback;

/**
 * 数据刷新回调
 */
public final class CdzyTsjyActionListener implements RefreshCallback {

    final Cdzy_Tsjy_Activity activity;

    public CdzyTsjyActionListener(Cdzy_Tsjy_Activity cdzy_tsjy_activity) {
        this.activity = cdzy_tsjy_activity;
    }

	@Override
	public void onRefresh() {
		activity.refreshTable();
	}
}
