/*
 * Reloads the rooms of SpinnerActivity when a selection callback arrives with checked false;
 * callbacks with checked true are ignored.
 */
package com.dorlalia.activity_common.new_wdjx.kxjs;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class SpinnerReloadListener implements SelectionCallback
{
	final SpinnerActivity activity;
	SpinnerReloadListener(SpinnerActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public final void onSelectionChanged(Object selected, boolean checked)
	{
        if (!checked) {
        	activity.reloadRooms();
        }
	}
}
