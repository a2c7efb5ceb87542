/*
 * Selection callback that reloads the list activity when told the selection changed with a false
 * flag; a true flag does nothing.
 */
package com.dorlalia.activity_common.oa.dcdb;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class RefreshOnNotifyListener implements SelectionCallback {

	final GetDcdbSsDjbListActivity activity;

	RefreshOnNotifyListener(GetDcdbSsDjbListActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onSelectionChanged(Object item, boolean s) {

		if (!s) {
			activity.reload();
		}

	}

}
