/*
 * View click handler that calls the detail activity's goBack for any clicked view, the same action
 * as DetailConfirmDialogListener.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.view.View;

final  class DetailReloadClickListener implements android.view.View.OnClickListener {

	DetailReloadClickListener(JiaoCaiPjDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.goBack();
	}

	final JiaoCaiPjDetailActivity activity;
}
