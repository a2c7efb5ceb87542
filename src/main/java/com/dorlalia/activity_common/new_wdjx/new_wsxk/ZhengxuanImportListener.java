/*
 * Click handler that hands the detail screen's course and position back to its caller under the
 * action "Import", then closes the detail screen.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.Intent;
import android.view.View;

final class ZhengxuanImportListener implements View.OnClickListener {
	final ZhengxuanDetailActivity activity;

	ZhengxuanImportListener(ZhengxuanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setAction("Import");
		intent.setClass(this.activity, ZhengxuanActivity.class);
		intent.putExtra("course", this.activity.courseBean);
		intent.putExtra("position", this.activity.position);
		// Result code 0 is the value of Activity.RESULT_CANCELED, but this intent and its extras
		// are still delivered to the caller.
		this.activity.setResult(0, intent);
		this.activity.finish();
	}
}
