/*
 * Confirm button of the search activity: returns owner.hint, the title set by the last row tap, as
 * the "result" extra with result code 0, then closes the activity.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class OaSelectConfirmListener implements View.OnClickListener {
	final OaSelectSeacherActivity	owner;

	OaSelectConfirmListener(final OaSelectSeacherActivity o) {
		this.owner = o;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent();
		final String message = "result=" + this.owner.hint;
		intent.putExtra("result", this.owner.hint);
		((Activity) this.owner.context).setResult(0, intent);

		((Activity) this.owner.context).finish();
	}
}
