/*
 * Back button handler that just finishes the owning GetNbgzActivity.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

/*
 * 返回按钮监听器
 * */
final class NbgzBackListener implements View.OnClickListener{
	final GetNbgzActivity activity;

	NbgzBackListener(GetNbgzActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
