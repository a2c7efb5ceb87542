/*
 * Routes clicks for KaochangInfoLuruActivity by the action code given at construction. Codes 0 and
 * 1 open a time dialog for the view under "txtzzjjsj" or "txtqbjjsj". Codes 2 to 4 set checkType
 * and open a selection for "zzjjxs", "wbxs" or "qkxs", and other codes do nothing.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
	final KaochangInfoLuruActivity activity;
	private int action;
	private View view;
	
	TabClickListener(KaochangInfoLuruActivity activity,
			int action, View view) {
		this.activity = activity;
		this.action = action;
		this.view = view;
	}

	@Override
	public final void onClick(View clickedView) {
		if (this.action == 0) {
			this.activity.showTimeDialog("txtzzjjsj", this.view);
		} else if (this.action == 1) {
			this.activity.showTimeDialog("txtqbjjsj", this.view);
		} else if (this.action == 2) {
			// checkType "0" goes only with "zzjjxs", the operation name that returnSelection
			// limits to one entry.
			this.activity.checkType = "0";
			this.activity.openSelection("zzjjxs");
		} else if (this.action == 3) {
			this.activity.checkType = "1";
			this.activity.openSelection("wbxs");
		} else if (this.action == 4) {
			this.activity.checkType = "1";
			this.activity.openSelection("qkxs");
		}
	}

}
