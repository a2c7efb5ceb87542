/*
 * Reloads GetKaoChangInfoSearchActivity on every selection change except one flagged as restoring
 * an earlier selection.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class SearchCallback implements SelectionCallback {
	final GetKaoChangInfoSearchActivity activity;
	
	SearchCallback(GetKaoChangInfoSearchActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onSelectionChanged(Object entry, boolean isRestoring) {
		if(!isRestoring)
			activity.reload();
	}
}
