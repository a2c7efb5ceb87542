/*
 * Opens GetSkbjActivity from a "更多" button in ResultTableBuilder's detail rows. It passes the
 * full, unsplit field value as the "skbj" extra through AppUtils2.openActivityOrAlert.
 */
package com.dorlalia.activity_common.new_view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.new_wdjx.GetSkbjActivity;
import com.dorlalia.util.AppUtils2;

final class SkbjClickListener implements View.OnClickListener {
	final ResultTableBuilder builder;
	private String skbj;

	public SkbjClickListener(ResultTableBuilder resulttablebuilder, String s) {
		builder = resulttablebuilder;
		skbj = s;
	}

	@Override
	public final void onClick(View view) {
		android.content.Intent intent = new android.content.Intent(
				builder.context, GetSkbjActivity.class);
		intent.putExtra("skbj", skbj);
		// The builder's context must be an Activity for this cast to succeed.
		AppUtils2.openActivityOrAlert((Activity) builder.context, intent);
	}

}
