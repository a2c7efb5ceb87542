/*
 * Refresh callback that SyyxyPickerClickListener hands to an AnchorPopup; on refresh it reaches
 * through that listener to reloadData on the GetYbgz_syyxy_Activity.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class PickerRetryCallback implements RefreshCallback {
	final SyyxyPickerClickListener parent;
	PickerRetryCallback(SyyxyPickerClickListener anchorpickerclicklistener) {
		parent = anchorpickerclicklistener;
	}

	@Override
	public final void onRefresh() {
		parent.activity.reloadData();
	}
}
