/*
 * Click handler that hands the upload of the finding straight to the copy activity's
 * uploadFinding.
 */
package com.dorlalia.activity_common.new_swzl;

import android.view.View;

final class CopyAddFindingActionClickListener implements View.OnClickListener{
	
	final CopyOfAddFindingActivity activity;
	
	CopyAddFindingActionClickListener(CopyOfAddFindingActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.uploadFinding();
	}
}
