/*
 * Opens OaSelectActivity with request code 2 when the clicked view is tagged "ll_xblr". Other tags
 * are ignored.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class LcjkTagClickListener implements View.OnClickListener {
	final GetLcjkActivity activity;
	LcjkTagClickListener(GetLcjkActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String tag="";
		// Appending to "" turns a null tag into "null", so untagged views fall through without
		// throwing.
		tag+=v.getTag();
		StringBuffer sb = new StringBuffer();
		if(tag.trim().equals("ll_xblr")){
			Intent intent=new Intent(activity.context, OaSelectActivity.class);
			((Activity)activity.context ).startActivityForResult(intent,2);
			sb.toString();

		}
	}
}
